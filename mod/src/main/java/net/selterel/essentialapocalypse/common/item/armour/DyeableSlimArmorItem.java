/*
 * Slim armour that also takes dye: the colour it reports is the stored one when the stack passes
 * m_41113_, and otherwise the colour fixed at construction.
 */
package net.selterel.essentialapocalypse.common.item.armour;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;

/**
 * Slim armour that takes a dye colour; undyed it shows its default colour (0xRRGGBB).
 */
public class DyeableSlimArmorItem extends SlimArmorItem implements DyeableLeatherItem {

	/**
	 * Packed 0xRRGGBB and set once per item.
	 */
	private final int defaultColour;

	public DyeableSlimArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties, int defaultColour) {
		super(material, type, properties);
		this.defaultColour = defaultColour;
	}

	@Override
	public int m_41121_(ItemStack stack) {
		// A stack that fails m_41113_ reports defaultColour, so undyed armour still gets a set
		// tint.
		return m_41113_(stack) ? DyeableLeatherItem.super.m_41121_(stack) : defaultColour;
	}
}
