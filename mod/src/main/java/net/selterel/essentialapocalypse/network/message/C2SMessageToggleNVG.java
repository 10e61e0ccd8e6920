/*
 * A client-to-server message with an empty payload; on receipt it hands the goggle toggle to
 * ServerPacketHandler on the main thread.
 */
package net.selterel.essentialapocalypse.network.message;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.network.ServerPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client to switch the sender's worn goggles; it carries no data.
 */
public class C2SMessageToggleNVG implements IMessage {

    public C2SMessageToggleNVG() {}

    @Override
    public void encode(FriendlyByteBuf buffer) {}

    @Override
    public void decode(FriendlyByteBuf buffer) {}

    @Override
    public void handle(Supplier<NetworkEvent.Context> context) {
        // The context goes along so the handler can tell which player sent it, and queueing keeps
        // the work off the network thread.
        context.get().enqueueWork(() -> ServerPacketHandler.handleNVGToggle(context.get()));
        context.get().setPacketHandled(true);
    }
}
