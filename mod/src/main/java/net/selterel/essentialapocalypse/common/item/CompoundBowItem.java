package net.selterel.essentialapocalypse.common.item;

import net.minecraft.world.item.BowItem;

/**
 * A bow; its model reads the "pull" and "pulling" properties from ItemPropertyUtils.
 */
public class CompoundBowItem extends BowItem {

	/**
	 * Adds nothing to BowItem, so all bow behaviour is inherited.
	 */
	public CompoundBowItem(Properties properties) {
		super(properties);
	}
}
