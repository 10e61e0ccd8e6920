// Stand-in for the host (Minecraft 1.20.1): sword: tier damage plus modifier, attack speed, sword tool actions.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ToolAction;

/**
 * Unlike Minecraft's sword, hitting or mining costs no durability and cobwebs break no faster.
 */
public class SwordItem extends TieredItem {
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super(tier, properties);
		defaultModifiers = DiggerItem.modifiers(attackDamageModifier + tier.m_6631_(), attackSpeedModifier);
	}

	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot); }
	public boolean canPerformAction(ItemStack stack, ToolAction action) { return action.name().equals("sword_dig") || action.name().equals("sword_sweep"); }
}
