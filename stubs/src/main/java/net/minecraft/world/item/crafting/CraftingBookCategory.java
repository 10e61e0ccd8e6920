// Stand-in for the host (Minecraft 1.20.1): recipe book category of crafting recipes.
package net.minecraft.world.item.crafting;

import net.minecraft.util.StringRepresentable;

public enum CraftingBookCategory implements StringRepresentable {
	/**
	 * Minecraft also has BUILDING and REDSTONE.
	 */
	EQUIPMENT("equipment"), MISC("misc");

	public static final StringRepresentable.EnumCodec<CraftingBookCategory> f_244644_ = new StringRepresentable.EnumCodec<>(CraftingBookCategory::values);
	private final String name;

	CraftingBookCategory(String name) { this.name = name; }

	public String getSerializedName() { return name; }
}
