// Stand-in for the host (Minecraft 1.20.1): result of an interaction.
package net.minecraft.world;

public enum InteractionResult {
	/**
	 * Lacks the host's CONSUME_PARTIAL and FAIL constants.
	 */
	SUCCESS, CONSUME, PASS
}
