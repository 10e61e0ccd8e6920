/*
 * Lets a curio item describe its own look: a layer definition, a texture base path and the model
 * parts to show. getModel bakes a CurioModel from the layer named after the item and shows only
 * the listed parts. render then poses that model like the wearer and draws it, tinting first with
 * the dye colour for dyeable items and then drawing the overlay texture untinted.
 */
package net.selterel.essentialapocalypse.common.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * A curio item drawn on its wearer from its own model layer and texture.
 */
public interface IRenderableCurio {

	/**
	 * Provides the geometry for the layer found by CurioModel.getLayerLocation with this item's
	 * id.
	 */
	LayerDefinition constructLayerDefinition();

	/**
	 * Texture path without the ".png" suffix.
	 */
	ResourceLocation getTexture();

	/**
	 * Names of the model parts that are drawn; every other part is hidden.
	 */
	List<String> bodyParts();

	@OnlyIn(Dist.CLIENT)
	default CurioModel getModel(ItemStack stack) {
		// A new model is baked from the layer set on every call, so it must not be kept between
		// frames with old visibility.
		CurioModel model = new CurioModel(Minecraft.m_91087_().m_167973_().m_171103_(CurioModel.getLayerLocation(stack.m_41720_())));
		// Hides every part first, so only the names in bodyParts end up visible.
		model.m_8009_(false);
		for (String part : bodyParts()) {
			model.getPartById(part).f_104207_ = true;
		}
		return model;
	}

	@OnlyIn(Dist.CLIENT)
	default <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		CurioModel model = getModel(stack);
		// Pushed here and popped at the end, so any pose change inside stays local to this curio.
		matrixStack.m_85836_();
		LivingEntity entity = slotContext.entity();
		model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
		model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Animation runs first, then the parts follow the wearer's body rotations.
		ICurioRenderer.followBodyRotations(entity, model);
		VertexConsumer vertexconsumer = ItemRenderer.m_115184_(renderTypeBuffer, RenderType.m_110458_(getTexture().m_266382_(".png")), false, stack.m_41790_());
		// Dyeable curios are tinted with their colour, then "_overlay.png" is drawn untinted on top.
		if (stack.m_41720_() instanceof DyeableLeatherItem dyeable) {
			int color = dyeable.m_41121_(stack);
			// Example: colour 0xA06540 gives red 160/255 ≈ 0.63, green 101/255 ≈ 0.40 and blue
			// 64/255 ≈ 0.25.
			float red = (float) (color >> 16 & 255) / 255.0F;
			float green = (float) (color >> 8 & 255) / 255.0F;
			float blue = (float) (color & 255) / 255.0F;
			model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, red, green, blue, 1.0F);
			// Swaps in the overlay texture, so the untinted draw below covers the tinted base.
			vertexconsumer = ItemRenderer.m_115184_(renderTypeBuffer, RenderType.m_110458_(getTexture().m_266382_("_overlay.png")), false, stack.m_41790_());
		}
		// For a non-dyeable item this untinted draw is the only one and uses the base texture.
		model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.m_85849_();
	}
}
