/*
 * Keeps night-vision goggles from staying on without a head item that can carry them. On any
 * change to a living entity's head slot whose new item is not in the NVG-attachable tag, it looks
 * for equipped single-tube and dual-tube goggles on a player. Each pair found is emptied out of
 * its stack and handed to the player's inventory, or dropped if the inventory cannot take it.
 */
package net.selterel.essentialapocalypse.common.events;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.selterel.essentialapocalypse.util.TagUtils;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CuriosEquipEvent {

    @SubscribeEvent
    public static void onUnequip(LivingEquipmentChangeEvent event) {
        LivingEntity entity = event.getEntity();
        // Taking the helmet off also matches, because the new stack is then empty and carries no
        // tag.
        if(event.getSlot() == EquipmentSlot.HEAD && !event.getTo().m_204117_(TagUtils.NVG_ATTACHABLE)) {
            if(entity instanceof Player player) {
                ItemStack sStack = CuriosUtils.findEquippedCurioStack(entity, EAItemInit.SINGLE_TUBE_NVG.get());
                if(!sStack.m_41619_()) {
                    // The copy keeps the goggles while the found stack is cleared. Adding the copy
                    // to the inventory is tried first, and only a failed add leads to the drop.
                    ItemStack compStack = sStack.m_278832_();
                    if(!player.m_150109_().m_36054_(compStack)) {
                        player.m_36176_(compStack, true);
                    }
                }
                ItemStack dStack = CuriosUtils.findEquippedCurioStack(entity, EAItemInit.DUAL_TUBE_NVG.get());
                if(!dStack.m_41619_()) {
                    ItemStack compStack = dStack.m_278832_();
                    if(!player.m_150109_().m_36054_(compStack)) {
                        player.m_36176_(compStack, true);
                    }
                }
            }
        }
    }
}
