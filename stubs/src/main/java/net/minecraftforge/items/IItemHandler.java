// Stand-in for Forge: an indexed inventory of stacks.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Forge's interface also declares insertItem, extractItem, getSlotLimit and isItemValid.
 */
public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
