/*
 * Registers the shared night-vision mapping on the mod bus during key mapping registration. This
 * makes it appear in the controls menu and lets KeyInputEvent match it later.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.EAKeybinds;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyRegisterEvent
{
	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event)
	{
		event.register(EAKeybinds.INSTANCE.nvgKey);
	}
}
