// Stand-in for the host (Minecraft 1.20.1): a menu with slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import javax.annotation.Nullable;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.m_122779_();

	/**
	 * Unlike the host, the menu type and id are dropped, not stored.
	 */
	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {}

	protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
	public void m_38946_() {}
	public abstract boolean stillValid(Player player);
}
