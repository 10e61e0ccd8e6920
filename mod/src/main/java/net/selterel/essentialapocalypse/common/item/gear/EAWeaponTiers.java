/*
 * Enum of weapon tiers that implements Tier. Each constant keeps its level, uses, speed, damage
 * and enchantment value as plain fields. The repair supplier is wrapped in a LazyLoadedValue, so
 * the Ingredient is built on first request and not when the enum loads.
 */
package net.selterel.essentialapocalypse.common.item.gear;

import java.util.function.Supplier;

import net.minecraft.tags.ItemTags;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum EAWeaponTiers implements Tier {

	/**
	 * Argument order: level 0, 59 uses, speed 2.0, damage 0.0, enchantment value 15, then repair
	 * by the ItemTags.f_13168_ tag.
	 */
	WOOD(0, 59, 2.0f, 0.0f, 15, () -> Ingredient.m_204132_(ItemTags.f_13168_));
	
	private final int level;
	private final int uses;
	private final float speed;
	private final float damage;
	private final int enchantmentValue;
	private final LazyLoadedValue<Ingredient> repairIngredient;
	
	private EAWeaponTiers(final int harvestLevel, final int maxUses, final float efficiency, final float attackDamage, final int enchantability, final Supplier<Ingredient> repairSupplier)
    {
        this.level = harvestLevel;
        this.uses = maxUses;
        this.speed = efficiency;
        this.damage = attackDamage;
        this.enchantmentValue = enchantability;
        // The supplier is not called here; m_6282_ runs it through m_13971_ the first time it is
        // asked.
        this.repairIngredient = new LazyLoadedValue<>(repairSupplier);
    }
	
	@Override
	public int m_6609_() { return this.uses; }

	@Override
	public float m_6624_() { return this.speed; }

	@Override
	public float m_6631_() { return this.damage; }

	@Override
	public int m_6604_() { return this.level; }

	@Override
	public int m_6601_() { return this.enchantmentValue; }

	@Override
	public Ingredient m_6282_() { return this.repairIngredient.m_13971_(); }

}
