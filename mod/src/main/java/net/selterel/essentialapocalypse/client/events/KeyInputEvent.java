/*
 * Turns a press of the night-vision key into a toggle request to the server. The handler runs on
 * the Forge bus for every key event. It sends C2SMessageToggleNVG over EANetwork's play channel
 * only when the mapping matches, the local player exists and one of the two night-vision curios is
 * equipped.
 */
package net.selterel.essentialapocalypse.client.events;

import com.mojang.blaze3d.platform.InputConstants;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.EAKeybinds;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.C2SMessageToggleNVG;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeyInputEvent
{
	/**
	 * Action 1 is a press, so holding the key sends nothing further. The mapping's in-game context
	 * and modifier must be active, so typing in chat or a menu toggles nothing.
	 */
	@SubscribeEvent
	public static void keyInput(InputEvent.Key event)
	{
		// The event's key code and scan code are rebuilt into a key, so the mapping is compared
		// against what was actually pressed, including rebinds made in the controls menu.
		if (EAKeybinds.INSTANCE.nvgKey.isActiveAndMatches(InputConstants.m_84827_(event.getKey(), event.getScanCode())) && event.getAction() == 1 && Minecraft.m_91087_().f_91074_ != null)
		{
			// Each goggle item gets its own hasCurio check, and each check sends its own message.
			if(CuriosUtils.hasCurio(Minecraft.m_91087_().f_91074_, EAItemInit.SINGLE_TUBE_NVG.get())) EANetwork.getPlayChannel().sendToServer(new C2SMessageToggleNVG());
			if(CuriosUtils.hasCurio(Minecraft.m_91087_().f_91074_, EAItemInit.DUAL_TUBE_NVG.get())) EANetwork.getPlayChannel().sendToServer(new C2SMessageToggleNVG());
		}
	}
}
