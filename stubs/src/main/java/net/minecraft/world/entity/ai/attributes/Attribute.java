// Stand-in for the host (Minecraft 1.20.1): an entity attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;

	/**
	 * The default value is dropped here; Minecraft keeps it.
	 */
	protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; }

	@Override public String toString() { return descriptionId; }
}
