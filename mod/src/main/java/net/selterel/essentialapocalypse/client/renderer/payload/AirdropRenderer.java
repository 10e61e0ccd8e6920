/*
 * Draws an airdrop payload as its item stack, lifted 0.65, turning steadily with the tick count
 * and rocking on a sine sway, after whatever the shared payload base draws.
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

public class AirdropRenderer extends PayloadRenderer {

    public AirdropRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(PayloadEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, renderTypeBuffer, light);

        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 0.65, 0.0);

        float t = entity.f_19797_;
		// Adding the client's current partial tick to the whole tick count lets the spin and sway
		// move smoothly between ticks instead of stepping once per tick.
		t += Minecraft.m_91087_().getPartialTick();
        // The sway swings between -25 and +25 with a period near 160 ticks; at t = 40, 0.03925 ×
        // 40 ≈ 1.57, so sin is close to 1 and sway is about 25.
        float sway = (float) (25.0 * Math.sin(0.03925 * t));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(t));
        // Tilting X by -sway and Z by +sway together makes the crate rock diagonally.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-sway));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(sway));

        Minecraft.m_91087_().m_91291_().m_269128_(entity.getStack(),
            ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);

        poseStack.m_85849_();
    }

}
