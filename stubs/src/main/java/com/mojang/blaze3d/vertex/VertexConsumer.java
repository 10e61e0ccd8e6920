// Stand-in for the host (Minecraft 1.20.1): a vertex sink; nothing is drawn.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
	// Host-internal: told of each model part drawn into it, with the colour it is drawn in.
	default void part(ModelPart part, float red, float green, float blue, float alpha) {}
}
