// Stand-in for Forge: events about a level.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
	public LevelEvent(Level level) {}

	public static class Load extends LevelEvent {
		public Load(Level level) { super(level); }
	}
}
