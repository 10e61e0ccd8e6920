// Stand-in for the host (Minecraft 1.20.1): shovel.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
	public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		// Using it on grass makes no path here, unlike Minecraft.
		super(attackDamageModifier, attackSpeedModifier, tier, properties, "shovel_dig", "shovel_flatten");
	}
}
