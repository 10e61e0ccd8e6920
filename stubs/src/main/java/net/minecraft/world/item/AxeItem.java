// Stand-in for the host (Minecraft 1.20.1): axe.
package net.minecraft.world.item;

/**
 * Stripping, scraping and wax removal on use are absent, unlike Minecraft.
 */
public class AxeItem extends DiggerItem {
	public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super(attackDamageModifier, attackSpeedModifier, tier, properties, "axe_dig", "axe_strip", "axe_scrape", "axe_wax_off");
	}
}
