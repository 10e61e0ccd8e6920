/*
 * Defines a sword-derived weapon that adds extra entity reach while held in the main hand and
 * refuses every tool action. The constructor rebuilds the main-hand attribute set from the same
 * damage and speed inputs given to SwordItem and adds one reach entry. The attribute lookup then
 * returns that set for the main hand only.
 */
package net.selterel.essentialapocalypse.common.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Spear class
 * <p>
 * This extends SwordItem and adds more attack range to the weapon
 *
 */
public class SpearItem extends SwordItem {

	protected static final UUID BASE_ATTACK_RANGE_UUID = UUID.fromString("45D0A87C-6EE6-48DC-A6EC-E92938B1DD35");
	/**
	 * Built once per spear in the constructor and returned for the main hand in place of
	 * SwordItem's set.
	 */
	private final Multimap<Attribute, AttributeModifier> newModifiers;

	public SpearItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, float additionalReach, Item.Properties pProperties) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);

		// Example: modifier 3 with a tier whose m_6631_ returns 2.0 gives 5.0 attack damage.
		float attackDamage = pAttackDamageModifier + pTier.m_6631_();
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
		// Adds additionalReach to Forge's entity_reach attribute; the other two entries use the
		// vanilla weapon modifier UUIDs so the tooltip treats them as base stats.
		builder.put(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "entity_reach")), new AttributeModifier(BASE_ATTACK_RANGE_UUID, "Weapon Modifier", additionalReach, AttributeModifier.Operation.ADDITION));
		newModifiers = builder.build();
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
		// Other slots fall back to SwordItem's result, so the extra reach counts only while the
		// spear is in the main hand.
		return pEquipmentSlot == EquipmentSlot.MAINHAND ? newModifiers : super.m_7167_(pEquipmentSlot);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// Refuses every tool action, whatever the stack or action.
		return false;
	}
}
