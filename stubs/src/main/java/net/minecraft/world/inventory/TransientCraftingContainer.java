// Stand-in for the host (Minecraft 1.20.1): a crafting grid held in memory.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
	private final NonNullList<ItemStack> items;

	/**
	 * The menu argument is ignored in this stub; in Minecraft, setting or removing an item calls
	 * that menu's slotsChanged.
	 */
	public TransientCraftingContainer(@Nullable AbstractContainerMenu menu, int width, int height) { items = NonNullList.withSize(width * height, ItemStack.f_41583_); }

	public int m_6643_() { return items.size(); }
	public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
	public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); items.set(slot, ItemStack.f_41583_); return s; }
	public ItemStack m_7407_(int slot, int count) { ItemStack s = m_8020_(slot); if (s.m_41619_()) return s; ItemStack taken = s.m_255036_(Math.min(count, s.getCount())); s.m_41774_(taken.getCount()); return taken; }
	public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
	public void m_6596_() {}
	public boolean m_6542_(Player player) { return true; }
	public void m_6211_() { items.replaceAll(s -> ItemStack.f_41583_); }
}
