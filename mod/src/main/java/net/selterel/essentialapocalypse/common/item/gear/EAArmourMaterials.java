/*
 * Supplies armour stats through the ArmorMaterial interface: each constant keeps its values in
 * final fields, and the overridden getters return them, two of them indexing per-piece arrays by
 * the ArmorItem.Type ordinal. The repair ingredient sits in a LazyLoadedValue, so its supplier
 * runs on the first request, not when the enum is initialised.
 */
package net.selterel.essentialapocalypse.common.item.gear;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of the mod; the textures are found under the name's namespace.
 */
public enum EAArmourMaterials implements ArmorMaterial {

	/**
	 * Leather-like riding gear: durability factor 10, protection helmet 2, jacket 4, pants 3,
	 * boots 1, enchantability 15, repaired with leather.
	 */
	RIDER("esap:rider", 10, new int[]{2, 4, 3, 1}, 15, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42454_));

	// Base durability per piece, indexed like ArmorItem.Type: helmet, chestplate, leggings, boots.
	private static final int[] HEALTH_PER_TYPE = new int[]{11, 16, 15, 13};
	private final String name;
	private final int durabilityMultiplier;
	/**
	 * Protection per piece, in the same helmet, chestplate, leggings, boots order as
	 * HEALTH_PER_TYPE; the array is stored as passed and indexed by ordinal, so it needs four
	 * entries.
	 */
	private final int[] protection;
	private final int enchantmentValue;
	private final SoundEvent sound;
	private final float toughness;
	private final float knockbackResistance;
	private final LazyLoadedValue<Ingredient> repairIngredient;

	private EAArmourMaterials(String name, int durabilityMultiplier, int[] protection, int enchantmentValue, SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protection = protection;
		this.enchantmentValue = enchantmentValue;
		this.sound = sound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredient = new LazyLoadedValue<>(repairIngredient);
	}

	/**
	 * The piece's base value times the material factor: a RIDER chestplate gets 16 * 10 = 160,
	 * RIDER boots 13 * 10 = 130.
	 */
	@Override
	public int m_266425_(ArmorItem.Type type) { return HEALTH_PER_TYPE[type.ordinal()] * this.durabilityMultiplier; }

	@Override
	public int m_7366_(ArmorItem.Type type) { return this.protection[type.ordinal()]; }

	@Override
	public int m_6646_() { return this.enchantmentValue; }

	@Override
	public SoundEvent m_7344_() { return this.sound; }

	/**
	 * The supplier is resolved on the first call, and the same Ingredient is returned after that.
	 */
	@Override
	public Ingredient m_6230_() { return this.repairIngredient.m_13971_(); }

	@Override
	public String m_6082_() { return this.name; }

	@Override
	public float m_6651_() { return this.toughness; }

	@Override
	public float m_6649_() { return this.knockbackResistance; }
}
