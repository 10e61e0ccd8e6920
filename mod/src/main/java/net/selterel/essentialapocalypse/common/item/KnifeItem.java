package net.selterel.essentialapocalypse.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ToolAction;

/**
 * Knife class
 * <p>
 * This is basically a sword, but can't perform any tool actions such as sweeping
 *
 */
public class KnifeItem extends SwordItem {
	/**
	 * A sword in every respect except that it performs no tool actions.
	 */
	public KnifeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// Returning false for every action also turns off sweep attacks.
		return false;
	}
}
