// Stand-in for the host (Minecraft 1.20.1): draws a thrown entity as its item.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	private final ItemRenderer itemRenderer;

	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemRenderer = context.m_174025_();
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
		// Unlike Minecraft, the item is neither scaled nor turned to face the camera; it is passed
		// on at the pose given.
		poseStack.m_85836_();
		itemRenderer.m_269128_(entity.m_7846_(), ItemDisplayContext.GROUND, light, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), 0);
		poseStack.m_85849_();
	}

	@Override
	public ResourceLocation m_5478_(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }
}
