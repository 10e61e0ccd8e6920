// Stand-in for the host (Minecraft 1.20.1): the game renderer; the hurt bob moves nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

public class GameRenderer {
	private void bobHurt(PoseStack poseStack, float partialTick) {
	}
}
