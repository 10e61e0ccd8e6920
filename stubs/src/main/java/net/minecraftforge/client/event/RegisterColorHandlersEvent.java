// Stand-in for Forge: fired on the mod bus to register colour handlers.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors itemColors;

		/**
		 * Drops the block colours; Forge's event returns them from getBlockColors().
		 */
		public Item(ItemColors itemColors, BlockColors blockColors) {
			this.itemColors = itemColors;
		}

		public ItemColors getItemColors() { return itemColors; }
	}
}
