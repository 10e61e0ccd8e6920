/*
 * Sets up one Forge simple network channel for play-time messages and registers each message class
 * on it. Call init once during setup, before anything is sent, then send through getPlayChannel.
 * Encoding and decoding go through the IMessage methods, and each handler checks the receiving
 * logical side before it delegates.
 */
package net.selterel.essentialapocalypse.network;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.network.message.IMessage;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.network.message.MessageToggleDamage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class EAPacketHandler {
    
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Each side accepts the other only when that side's protocol string equals this one, so
     * changing the value makes builds that don't match refuse to connect.
     */
    private static final SimpleChannel PLAY_CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("esap", "play"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    private static int nextMessageId = 0;
    
    public static void init() {
        registerPlayMessage(MessageSimpleSound.class, MessageSimpleSound::new, LogicalSide.CLIENT);
        registerPlayMessage(MessageToggleDamage.class, MessageToggleDamage::new, LogicalSide.CLIENT);
    }

    /**
     * Ids follow call order through nextMessageId, so the sound message gets id 0 and the toggle
     * message gets id 1. Both sides must register the same messages in the same order.
     */
    private static <T extends IMessage> void registerPlayMessage(Class<T> clazz, Supplier<T> messageSupplier, LogicalSide receptionSide) {
        PLAY_CHANNEL.registerMessage(
                nextMessageId++,
                clazz,
                IMessage::encode,
                buffer -> {
                    T t = messageSupplier.get();
                    t.decode(buffer);
                    return t;
                },
                (t, contextSupplier) -> {
                    NetworkEvent.Context context = contextSupplier.get();
                    // A message that arrives on a side other than the one given at registration
                    // throws here instead of being handled.
                    if (context.getDirection().getReceptionSide() != receptionSide) {
                        throw new RuntimeException("Attempted to handle message " + clazz.getSimpleName() + " on the wrong logical side!");
                    }
                    t.handle(contextSupplier);
                }
        );

    }

    public static SimpleChannel getPlayChannel() {
        return PLAY_CHANNEL;
    }

}
