// Stand-in for Forge: camera/viewport events on the client.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
	protected ViewportEvent(GameRenderer renderer, Camera camera, double partialTick) {}

	public static class ComputeFov extends ViewportEvent {
		public ComputeFov(GameRenderer renderer, Camera camera, double renderPartialTicks, double fov, boolean usedConfiguredFov) {
			super(renderer, camera, renderPartialTicks);
		}
	}
}
