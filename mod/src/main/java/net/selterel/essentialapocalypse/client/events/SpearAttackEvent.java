/*
 * Holds back left clicks with a spear until its charge is full. It acts on the client before the
 * click is processed.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.ClientPacketHandler;
import net.selterel.essentialapocalypse.common.item.SpearItem;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, value = Dist.CLIENT)
public class SpearAttackEvent
{
    @SubscribeEvent
    public static void spearAttack(final InputEvent.MouseButton.Pre event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
        {
            if (!ClientPacketHandler.isInGame()) return;
            // Events with action 0 pass through, as do clicks with any held item that is not a
            // SpearItem.
            if (event.getButton() == 0 && event.getAction() != 0 && player.m_21205_().m_41720_() instanceof SpearItem)
            {
                // Spear attacks only go through once fully charged
                if (player.m_36403_(0.0F) != 1.0F)
                {
                    // The charge must equal 1.0F exactly: a reading of 0.9F cancels the click,
                    // while 1.0F lets it through.
                    event.setCanceled(true);
                }
            }
        }
    }
}
