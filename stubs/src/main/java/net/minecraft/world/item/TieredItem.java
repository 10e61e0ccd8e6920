// Stand-in for the host (Minecraft 1.20.1): item of a tier (durability from the tier).
package net.minecraft.world.item;

public class TieredItem extends Item {
	private final Tier tier;

	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.maxDamage > 0 ? properties : properties.m_41503_(tier.m_6609_()));
		this.tier = tier;
	}

	public Tier getTier() { return tier; }
}
