// Stand-in for Forge: events about a level.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
	public static class Load extends LevelEvent {
	}
}
