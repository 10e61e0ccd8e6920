/*
 * Defines a tool tier enum with one constant, WOOD. Its level, uses, speed, damage and enchantment
 * value are fixed at construction, and each accessor returns the matching field.
 */
package net.selterel.essentialapocalypse.common.item.gear;

import java.util.function.Supplier;

import net.minecraft.tags.ItemTags;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum EATiers implements Tier {
	
	/**
	 * The constructor takes these in order: level 0, 59 uses, speed 2.0, damage 0.0 and
	 * enchantment value 15, then a supplier that builds the repair ingredient from an item tag.
	 */
	WOOD(0, 59, 2.0F, 0.0F, 15, () -> {
	    return Ingredient.m_204132_(ItemTags.f_13168_);
	});
	
	private final int level;
	private final int uses;
	private final float speed;
	private final float damage;
	private final int enchantmentValue;
	private final LazyLoadedValue<Ingredient> repairIngredient;

	private EATiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
		this.level = level;
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
		this.enchantmentValue = enchantmentValue;
		// The wrapper waits to build the Ingredient until m_6282_ first asks for it, then reuses
		// that result.
		this.repairIngredient = new LazyLoadedValue<>(repairIngredient);
	}

	@Override
	public int m_6609_() {
		return this.uses;
	}

	@Override
	public float m_6624_() {
		return this.speed;
	}

	@Override
	public float m_6631_() {
		return this.damage;
	}

	@Override
	public int m_6604_() {
		return this.level;
	}

	@Override
	public int m_6601_() {
		return this.enchantmentValue;
	}

	@Override
	public Ingredient m_6282_() {
		return this.repairIngredient.m_13971_();
	}

}
