// Stand-in for the host (Minecraft 1.20.1): a crafting-table recipe (over the plain Container, as the mod overrides it).
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;

public interface CraftingRecipe extends Recipe<Container> {
	CraftingBookCategory m_245232_();
	default RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
