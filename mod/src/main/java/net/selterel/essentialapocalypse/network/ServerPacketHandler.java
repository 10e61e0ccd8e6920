/*
 * Handles a toggle request on the server for the two night-vision items found in the sender's
 * curio slots. Each one with charge has its "On" flag flipped, and the sender gets a sound message
 * back through EANetwork. The two items are checked and toggled independently.
 */
package net.selterel.essentialapocalypse.network;

import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ServerPacketHandler{
	
	public static void handleNVGToggle(NetworkEvent.Context context) {
		ServerPlayer player = context.getSender();
		// getSender is null when no server player is attached to the context, and then nothing
		// happens.
		if(player != null) {
			ItemStack nvg = CuriosUtils.findEquippedCurioStack(player, EAItemInit.SINGLE_TUBE_NVG.get());
			// Skipped when m_41619_ is true for the stack or when m_41519_ on the player's
			// m_36335_ tracker is true for its item; after a toggle that same tracker is given the
			// item with the value 20.
			if (!nvg.m_41619_() && !player.m_36335_().m_41519_(nvg.m_41720_())) {
			     CompoundTag nbt = nvg.m_41784_();
			      // A "Charge" of 0 or below leaves the flag and the tracker untouched and sends
			      // no sound.
			      if (nbt.m_128451_("Charge") > 0) {
			    	  nbt.m_128379_("On", !nbt.m_128471_("On"));
			    	  playNVGToggle(player, nbt.m_128471_("On"));
			    	  player.m_36335_().m_41524_(nvg.m_41720_(), 20);
			    }
			}
			
			// Same steps for the dual-tube item, so with both equipped one request toggles both
			// and sends two sounds.
			ItemStack dNVG = CuriosUtils.findEquippedCurioStack(player, EAItemInit.DUAL_TUBE_NVG.get());
			if (!dNVG.m_41619_() && !player.m_36335_().m_41519_(dNVG.m_41720_())) {
			     CompoundTag nbt = dNVG.m_41784_();
			      if (nbt.m_128451_("Charge") > 0) {
			    	  nbt.m_128379_("On", !nbt.m_128471_("On"));
			    	  playNVGToggle(player, nbt.m_128471_("On"));
			    	  player.m_36335_().m_41524_(dNVG.m_41720_(), 20);
			    }
			}
		}
	}
	
	public static void playNVGToggle(ServerPlayer player, boolean on) {
		// PacketDistributor.PLAYER targets only this player; the flag read after the flip picks
		// NVG_ON when true and NVG_OFF otherwise.
		EANetwork.getPlayChannel().send(PacketDistributor.PLAYER.with(() -> player), new MessageSimpleSound(on?EASoundInit.NVG_ON.get().m_11660_():EASoundInit.NVG_OFF.get().m_11660_(), 1.0F, 1.0F));
	}

}
