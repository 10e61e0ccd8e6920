// Stand-in for the host (Minecraft 1.20.1): math helpers.
package net.minecraft.util;

public class Mth {
	public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
