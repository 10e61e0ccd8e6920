// Stand-in for the host (Minecraft 1.20.1): chest menu: the container's rows, then the player's main inventory and hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int containerRows;

	/**
	 * Unlike the host, the container's startOpen is never called for the player.
	 */
	public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
		super(type, containerId);
		this.container = container;
		this.containerRows = rows;
		for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for (int i = 9; i < 36; i++) addSlot(new Slot(playerInventory, i, 8 + i % 9 * 18, 13 + rows * 18 + i / 9 * 18));
		for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 161 + (rows - 4) * 18));
	}

	public boolean stillValid(Player player) { return container.m_6542_(player); }
	public Container getContainer() { return container; }
	public int getRowCount() { return containerRows; }
}
