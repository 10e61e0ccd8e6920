package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers item tints on the mod bus, client only.
 */
@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterColorEvents {

    @SubscribeEvent
    public static void itemColorHandler(RegisterColorHandlersEvent.Item event) {
        // Tint layer 0 takes the dye colour from the stack; higher layers return -1, meaning no
        // tint. The cast assumes all three items are DyeableLeatherItem.
        event.getItemColors().m_92689_((stack, tintIndex) ->
                        tintIndex > 0 ? -1 : ((DyeableLeatherItem) stack.m_41720_()).m_41121_(stack),
                EAItemInit.BANDANA_MASK.get(), EAItemInit.BALACLAVA.get(), EAItemInit.SKI_MASK.get());
    }

}
