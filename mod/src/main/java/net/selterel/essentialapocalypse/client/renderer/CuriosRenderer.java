/*
 * Passes every curio render call, with all its arguments unchanged, to the worn item itself, so
 * one renderer instance can serve every renderable curio.
 */
package net.selterel.essentialapocalypse.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Shared curio renderer; the worn item draws itself.
 */
public class CuriosRenderer implements ICurioRenderer {

    /**
     * The item must implement IRenderableCurio; registering this renderer for any other item makes
     * the cast throw ClassCastException when it is drawn.
     */
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ((IRenderableCurio) stack.m_41720_()).render(stack, slotContext, matrixStack, renderLayerParent, renderTypeBuffer, light, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }
}
