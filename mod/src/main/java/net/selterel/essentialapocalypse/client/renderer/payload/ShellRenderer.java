/*
 * Draws a shell payload as its item stack, lifted 0.25, scaled by 1.25 and turned by its tick
 * count, with the same fixed 180 turn the missile renderer uses.
 */
package net.selterel.essentialapocalypse.client.renderer.payload;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.selterel.essentialapocalypse.common.entity.payload.PayloadEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

public class ShellRenderer extends PayloadRenderer {

    public ShellRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(PayloadEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, renderTypeBuffer, light);

        poseStack.m_85836_();
        // The offset comes before the scale, so 0.25 stays in unscaled units rather than becoming
        // 0.3125.
        poseStack.m_85837_(0.0, 0.25, 0.0);
        poseStack.m_85841_(1.25f, 1.25f, 1.25f);

        // No partial tick is added here, so the angle changes by exactly one per tick and the spin
        // steps between frames.
        float t = entity.f_19797_;

        poseStack.m_252781_(Axis.f_252436_.m_252977_(t));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));

        Minecraft.m_91087_().m_91291_().m_269128_(entity.getStack(),
            ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);

        poseStack.m_85849_();
    }

}
