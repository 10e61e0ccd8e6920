// Stand-in for the host (Minecraft 1.20.1): source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	Random random();

	/**
	 * Wraps java.util.Random, not Minecraft's own random generators.
	 */
	static RandomSource m_216327_() { Random r = new Random(); return () -> r; }

	default int m_188503_(int bound) { return random().nextInt(bound); }
	default long m_188505_() { return random().nextLong(); }
	default boolean m_188499_() { return random().nextBoolean(); }
	default float m_188501_() { return random().nextFloat(); }
	default double m_188500_() { return random().nextDouble(); }
}
