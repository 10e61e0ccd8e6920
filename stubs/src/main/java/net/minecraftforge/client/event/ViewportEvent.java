// Stand-in for Forge: camera/viewport events on the client.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
	private final GameRenderer renderer;
	private final Camera camera;
	private final double partialTick;

	protected ViewportEvent(GameRenderer renderer, Camera camera, double partialTick) {
		this.renderer = renderer;
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public GameRenderer getRenderer() { return renderer; }
	public Camera getCamera() { return camera; }
	public double getPartialTick() { return partialTick; }

	public static class ComputeFov extends ViewportEvent {
		private final boolean usedConfiguredFov;
		private double fov;

		public ComputeFov(GameRenderer renderer, Camera camera, double renderPartialTicks, double fov, boolean usedConfiguredFov) {
			super(renderer, camera, renderPartialTicks);
			this.usedConfiguredFov = usedConfiguredFov;
			this.fov = fov;
		}

		public double getFOV() { return fov; }
		public void setFOV(double fov) { this.fov = fov; }
		public boolean usedConfiguredFov() { return usedConfiguredFov; }
	}
}
