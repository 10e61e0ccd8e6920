// Stand-in for the host (Minecraft 1.20.1): the item renderer; draws nothing, keeps what it was asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public final List<Rendered> rendered = new ArrayList<>();

	public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType renderType, boolean isItem, boolean foil) {
		return buffer.m_6299_(renderType);
	}

	/**
	 * Draws nothing, unlike Minecraft; it records the stack, display context and a copy of the
	 * pose instead.
	 */
	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
		rendered.add(new Rendered(stack, context, poseStack.last().clone()));
	}

	public record Rendered(ItemStack stack, ItemDisplayContext context, float[] pose) {}
}
