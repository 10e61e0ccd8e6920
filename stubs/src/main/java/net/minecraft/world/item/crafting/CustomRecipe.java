// Stand-in for the host (Minecraft 1.20.1): crafting recipe with code-defined matching.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class CustomRecipe implements CraftingRecipe {
	private final CraftingBookCategory category;

	/**
	 * The id is dropped; Minecraft's recipe keeps it for getId.
	 */
	public CustomRecipe(ResourceLocation id, CraftingBookCategory category) { this.category = category; }

	public CraftingBookCategory m_245232_() { return category; }
}
