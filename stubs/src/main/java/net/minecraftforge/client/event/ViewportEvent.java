// Stand-in for Forge: camera/viewport events on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
	/**
	 * Carries no FOV, unlike Forge's, which gets and sets it.
	 */
	public static class ComputeFov extends ViewportEvent {
	}
}
