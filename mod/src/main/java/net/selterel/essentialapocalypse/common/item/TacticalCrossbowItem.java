package net.selterel.essentialapocalypse.common.item;

import net.minecraft.world.item.CrossbowItem;

/**
 * A crossbow; its model reads the crossbow properties from ItemPropertyUtils.
 */
public class TacticalCrossbowItem extends CrossbowItem {

	public TacticalCrossbowItem(Properties properties) {
		super(properties);
	}
}
