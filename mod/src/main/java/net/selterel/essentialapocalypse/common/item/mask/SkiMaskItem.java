/*
 * Keeps the balaclava's whole-head layer and changes only the texture the curio reports.
 */
package net.selterel.essentialapocalypse.common.item.mask;

import net.minecraft.resources.ResourceLocation;

/**
 * Whole-head mask like the balaclava, with its own texture.
 */
public class SkiMaskItem extends BalaclavaMaskItem {

	private static final ResourceLocation SKI_MASK_TEXTURE = new ResourceLocation("esap", "textures/entity/curios/ski_mask");

	public SkiMaskItem(Properties properties) {
		super(properties);
	}

	@Override
	public ResourceLocation getTexture() {
		// Overriding only this method keeps the inherited layer from -8 to 0.
		return SKI_MASK_TEXTURE;
	}
}
