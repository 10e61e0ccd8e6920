// Stand-in for the host (Minecraft 1.20.1): contexts an item is displayed in.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	/**
	 * Minecraft has more contexts, such as hand and GUI ones.
	 */
	NONE, GROUND
}
