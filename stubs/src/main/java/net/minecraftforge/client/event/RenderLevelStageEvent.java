// Stand-in for Forge: posted at each stage of drawing the level (the stand-in has no projection matrix or frustum).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
	private final Stage stage;
	private final float partialTick;

	/**
	 * Keeps only stage and partial tick; Forge's event exposes the rest.
	 */
	public RenderLevelStageEvent(Stage stage, LevelRenderer levelRenderer, PoseStack poseStack, int renderTick, float partialTick, Camera camera) {
		this.stage = stage;
		this.partialTick = partialTick;
	}

	public Stage getStage() { return stage; }
	public float getPartialTick() { return partialTick; }

	public static class Stage {
		public static final Stage AFTER_LEVEL = new Stage("after_level");

		private final String name;

		private Stage(String name) { this.name = name; }

		@Override public String toString() { return name; }
	}
}
