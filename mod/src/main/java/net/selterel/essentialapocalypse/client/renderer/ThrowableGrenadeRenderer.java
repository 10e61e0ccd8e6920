/*
 * Draws a thrown grenade entity by rendering its item stack instead of a textured model, which is
 * why the texture lookup returns null. The pose is turned by a fixed 180 plus the entity yaw, then
 * tumbled by the entity's rotation blended between ticks around a pivot 0.15 up, and finally
 * raised 0.5 before the item is drawn.
 */
package net.selterel.essentialapocalypse.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import javax.annotation.Nullable;

import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrowableGrenadeRenderer extends EntityRenderer<GrenadeEntity> {

    public ThrowableGrenadeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @Nullable ResourceLocation m_5478_(GrenadeEntity entity) {
        return null;
    }

    @Override
    public void m_7392_(GrenadeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, renderTypeBuffer, light);

        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entityYaw));

        // Blends last tick's rotation with this tick's by partialTicks; for prevRotation 10,
        // rotation 30 and partialTicks 0.25 this gives 10 + 20 × 0.25 = 15.
        float rotation = entity.prevRotation + (entity.rotation - entity.prevRotation) * partialTicks;
        // Moving up 0.15, rotating and moving back down makes the tumble pivot 0.15 above the
        // origin rather than at it.
        poseStack.m_85837_(0.0, 0.15, 0.0);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-rotation));
        poseStack.m_85837_(0.0, -0.15, 0.0);

        poseStack.m_85837_(0.0, 0.5, 0.0);

        Minecraft.m_91087_().m_91291_().m_269128_(entity.getItem(),
            ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);

        poseStack.m_85849_();
    }

}
