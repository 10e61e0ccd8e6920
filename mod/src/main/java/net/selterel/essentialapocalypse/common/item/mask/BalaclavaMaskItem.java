/*
 * Keeps all of the bandana's curio behaviour and overrides only the layer shape and the texture.
 */
package net.selterel.essentialapocalypse.common.item.mask;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Mask covering the whole head.
 */
public class BalaclavaMaskItem extends BandanaMaskItem {

	private static final ResourceLocation BALACLAVA_TEXTURE = new ResourceLocation("esap", "textures/entity/curios/balaclava");

	public BalaclavaMaskItem(Properties properties) {
		super(properties);
	}

	@Override
	public LayerDefinition constructLayerDefinition() {
		// Starts the cube at the crown, y -8, and spans all 8 units down to 0, so it wraps the
		// whole head.
		return maskLayer(-8.0F, 8.0F);
	}

	@Override
	public ResourceLocation getTexture() {
		return BALACLAVA_TEXTURE;
	}
}
