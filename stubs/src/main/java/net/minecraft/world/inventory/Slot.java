// Stand-in for the host (Minecraft 1.20.1): a menu slot over one container index.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Container container;
	public final int index;

	/**
	 * Minecraft keeps x and y; they are dropped here.
	 */
	public Slot(Container container, int index, int x, int y) { this.container = container; this.index = index; }

	public ItemStack getItem() { return container.m_8020_(index); }
}
