// Stand-in for the host (Minecraft 1.20.1): ender pearl item (throwing not modelled).
package net.minecraft.world.item;

/**
 * Using it passes here, unlike Minecraft, which throws a pearl.
 */
public class EnderpearlItem extends Item {
	public EnderpearlItem(Item.Properties properties) { super(properties); }
}
