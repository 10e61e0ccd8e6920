/*
 * Gives five dyeable wearables their dye colour as an item tint when the client registers colour
 * handlers.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterColorEvents
{
    @SubscribeEvent
    public static void itemColorHandler(RegisterColorHandlersEvent.Item event)
    {
        // Tint index 0 takes the stack's colour from m_41121_ on the item cast to
        // DyeableLeatherItem, so every listed item must implement that interface or the cast
        // fails. Higher layers, such as index 1, get -1, which leaves them untinted.
        event.getItemColors().m_92689_((pStack, pTintIndex) -> pTintIndex > 0 ? -1 : ((DyeableLeatherItem)pStack.m_41720_()).m_41121_(pStack), new ItemLike[]{EAItemInit.BANDANA_MASK.get(), EAItemInit.BALACLAVA.get(), EAItemInit.SKI_MASK.get(), EAItemInit.MOTORCYCLE_HELMET.get(), EAItemInit.RIDER_JACKET.get()});
    }
}
