// Stand-in for the host (Minecraft 1.20.1): item use animations.
package net.minecraft.world.item;

public enum UseAnim {
	/**
	 * Minecraft has more, such as DRINK, BLOCK and CROSSBOW.
	 */
	NONE, EAT, BOW
}
