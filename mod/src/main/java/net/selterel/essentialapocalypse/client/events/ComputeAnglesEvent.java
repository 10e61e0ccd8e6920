/*
 * Registers a client-only listener on the Forge event bus for field-of-view computation; the
 * handler body is empty, so every ComputeFov event passes through with its values unchanged.
 */
package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ComputeAnglesEvent {

    @SubscribeEvent
    public static void computeAngles(ViewportEvent.ComputeFov event) {
    }
}
