// Stand-in for the host (Minecraft 1.20.1): item rarity.
package net.minecraft.world.item;

public enum Rarity {
	/**
	 * Minecraft also has COMMON, its default rarity.
	 */
	UNCOMMON, RARE, EPIC
}
