/*
 * A server-to-client message with no payload; on receipt it queues
 * ClientPacketHandler.handleToggleDamage on the client's main thread.
 */
package net.selterel.essentialapocalypse.network.message;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.client.ClientPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the server to the client; it carries no data.
 */
public class MessageToggleDamage implements IMessage {

    public MessageToggleDamage() {}

    @Override
    public void encode(FriendlyByteBuf buffer) {}

    @Override
    public void decode(FriendlyByteBuf buffer) {}

    @Override
    public void handle(Supplier<NetworkEvent.Context> context) {
        // Unlike the goggle toggle, the handler gets no context, so no details of the packet reach
        // it.
        context.get().enqueueWork(ClientPacketHandler::handleToggleDamage);
        context.get().setPacketHandled(true);
    }
}
