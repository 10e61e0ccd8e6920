/*
 * Turns a held GPS into a live coordinate readout. Every inventory tick, while this exact stack is
 * in either hand of a server-side player, it sends that player a white italic message of two
 * whole-number coordinates.
 */
package net.selterel.essentialapocalypse.common.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GPSItem extends Item {
    public GPSItem(Properties properties) {
        super(properties);
    }

    @Override
    public void onInventoryTick(final ItemStack stack, final Level level, final Player player, final int slotIndex, final int selectedIndex) {
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
        // Uses reference equality, so only this stack object counts, not another stack of the same
        // item.
        if (player.m_21120_(InteractionHand.MAIN_HAND) == stack || player.m_21120_(InteractionHand.OFF_HAND) == stack) {
            if (player instanceof ServerPlayer sPlayer) {
                // The int cast truncates toward zero: 12.8 shows as 12 and -12.8 as -12, so both
                // sides of zero give the same number across two blocks.
                Component comp = Component.m_237113_((int) sPlayer.m_20185_() + " / " + (int) sPlayer.m_20189_()).m_130944_(ChatFormatting.WHITE, ChatFormatting.ITALIC);
                sPlayer.m_240418_(comp, true);
            }
        }
    }
}
