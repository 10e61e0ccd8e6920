package net.selterel.essentialapocalypse.common.container;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class OtherPlayerInventory implements Container {
    /** The player whose inventory is being accessed */
    private final ServerPlayer player;

    public OtherPlayerInventory(ServerPlayer playerIn) {
        this.player = playerIn;
    }

    /**
     * Returns the number of slots in this container
     */
    @Override
    public int m_6643_() {
        // The index layout matches getSlot, and indices 4-7 exist only to keep this layout.
        return 45; // 4 Armor + 4 unused + Offhand + 36 Inventory
    }

    /**
     * Returns true if the player's inventory is empty
     */
    @Override
    public boolean m_7983_() {
        return this.player.m_150109_().m_7983_();
    }

    /**
     * Returns the ItemStack in the given slot.
     */
    @Override
    public ItemStack m_8020_(int index) {
        // Unused slots and unmapped indices read as empty instead of touching the player's
        // inventory.
        if (this.isInvalidSlot(index)) return ItemStack.f_41583_;

        int slot = this.getSlot(index);
        return slot == -1 ? ItemStack.f_41583_ : this.player.m_150109_().m_8020_(slot);
    }

    /**
     * Removes up to the given count of items from a slot and returns them as a new stack.
     */
    @Override
    public ItemStack m_7407_(int index, int count) {
        if (isInvalidSlot(index)) return ItemStack.f_41583_;

        int slot = this.getSlot(index);
        return slot == -1 ? ItemStack.f_41583_ : this.player.m_150109_().m_7407_(slot, count);
    }

    /**
     * Removes the whole stack from the given slot.
     */
    @Override
    public ItemStack m_8016_(int index) {
        if (isInvalidSlot(index)) return ItemStack.f_41583_;

        int slot = this.getSlot(index);
        return slot == -1 ? ItemStack.f_41583_ : this.player.m_150109_().m_8016_(slot);
    }

    /**
     * Puts the stack into the given slot. Stacks for an unused slot, or that can't be worn in the
     * targeted armor slot, are dropped by the player instead.
     */
    @Override
    public void m_6836_(int index, ItemStack stack) {
        // Stacks put into unused slots are not lost; the owner drops them.
        if (isInvalidSlot(index)) {
            this.player.m_36176_(stack, false);
            return;
        }

        // Armor indices check wearability first, so an item that cannot be worn is dropped rather
        // than placed; an empty stack clears the slot.
        if (index == 0 && !stack.m_41619_() && !stack.canEquip(EquipmentSlot.HEAD, player)) {
            this.player.m_36176_(stack, false);
            return;
        }

        if (index == 1 && !stack.m_41619_() && !stack.canEquip(EquipmentSlot.CHEST, player)) {
            this.player.m_36176_(stack, false);
            return;
        }

        if (index == 2 && !stack.m_41619_() && !stack.canEquip(EquipmentSlot.LEGS, player)) {
            this.player.m_36176_(stack, false);
            return;
        }

        if (index == 3 && !stack.m_41619_() && !stack.canEquip(EquipmentSlot.FEET, player)) {
            this.player.m_36176_(stack, false);
            return;
        }

        int slot = this.getSlot(index);
        if (slot != -1) {
            this.player.m_150109_().m_6836_(slot, stack);
            // Only a real write marks the inventory changed and syncs the owner's open menu.
            this.m_6596_();
        }
    }

    /**
     * Marks the player's inventory as changed and syncs the player's open menu
     */
    @Override
    public void m_6596_() {
        this.player.m_150109_().m_6596_();
        // Broadcasting the owner's own menu is what makes the edit visible to the inventory's
        // owner.
        this.player.f_36096_.m_38946_();
    }

    /**
     * Usable while the inventory's owner is alive and within 8 blocks of the given player.
     */
    @Override
    public boolean m_6542_(Player player) {
        // Distance is compared in blocks, straight-line; a dead owner closes access at once.
        return this.player.m_6084_() && this.player.m_20270_(player) < 8;
    }

    /**
     * Maps a container index to a slot of the player's inventory: 0-3 are the armor slots from head to feet,
     * 8 is the offhand, 9-35 the main inventory and 36-44 the hotbar. Any other index gives -1.
     */
    public int getSlot(int index) {
        if (index == 8) return 40; // Offhand
        // Player armor is stored feet-first at 36-39, so index 0 (head) maps to 39 and index 3
        // (feet) maps to 36.
        if (index >= 0 && index <= 3) return 39 - index; // Armor
        if (index >= 9 && index <= 35) return index; // Main Inventory
        // The hotbar is shown last here but occupies player slots 0-8.
        if (index >= 36 && index <= 44) return index - 36; // Hotbar Slots
        return -1;
    }

    /**
     * Returns true if the index is one of the unused slots between the armor and the offhand
     */
    public boolean isInvalidSlot(int index) {
        return index >= 4 && index < 8;
    }

    /**
     * Clear the inventory
     */
    @Override
    public void m_6211_() {
        this.player.m_150109_().m_6211_();

    }
}
