/*
 * Network message contract: decode must read fields in the order encode wrote them, and handle
 * runs on receipt.
 */
package net.selterel.essentialapocalypse.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface IMessage {
	public void encode(FriendlyByteBuf buf);

	public void decode(FriendlyByteBuf buf);

	public void handle(Supplier<NetworkEvent.Context> context);
}
