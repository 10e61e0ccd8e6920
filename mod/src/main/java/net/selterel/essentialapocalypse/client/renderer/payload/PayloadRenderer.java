/*
 * Shared base for the airdrop, missile and shell renderers; its m_5478_ returns null because each
 * of them draws its payload's item stack instead of a textured model.
 */
package net.selterel.essentialapocalypse.client.renderer.payload;

import javax.annotation.Nullable;

import net.selterel.essentialapocalypse.common.entity.payload.PayloadEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public abstract class PayloadRenderer extends EntityRenderer<PayloadEntity> {

    public PayloadRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @Nullable ResourceLocation m_5478_(PayloadEntity entity) {
        return null;
    }

}
