// Stand-in for the host (Minecraft 1.20.1): an attribute modifier.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, AttributeModifier.Operation operation) {
	public enum Operation {
		/**
		 * Only ADDITION here; Minecraft also has MULTIPLY_BASE and MULTIPLY_TOTAL.
		 */
		ADDITION
	}
}
