/*
 * Sets up the mod's single play channel and registers three message types on it. The channel is
 * built in the static initializer, init assigns sequential ids through registerPlayMessage, and
 * each registration wires a shared encode, a decode that fills a fresh instance, and a handler
 * that rejects the wrong logical side. Senders reach the channel through getPlayChannel.
 */
package net.selterel.essentialapocalypse.network;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.network.message.C2SMessageToggleNVG;
import net.selterel.essentialapocalypse.network.message.IMessage;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.network.message.MessageToggleDamage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class EANetwork {

    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel PLAY_CHANNEL;

    static {
        final ResourceLocation play = new ResourceLocation("esap", "play");
        // Both acceptance predicates require the exact string "1", so a peer reporting any other
        // version is refused.
        PLAY_CHANNEL = NetworkRegistry.newSimpleChannel(play, () -> PROTOCOL_VERSION, (version) -> PROTOCOL_VERSION.equals(version), (version) -> PROTOCOL_VERSION.equals(version));
    }


    /**
     * Incremented once per registration, so ids follow the call order in init; both sides must run
     * init with the same sequence for ids to line up.
     */
    private static int nextMessageId = 0;

    public static void init() {
    	registerPlayMessage(MessageSimpleSound.class, MessageSimpleSound::new, LogicalSide.CLIENT);
    	registerPlayMessage(MessageToggleDamage.class, MessageToggleDamage::new, LogicalSide.CLIENT);
    	
    	registerPlayMessage(C2SMessageToggleNVG.class, C2SMessageToggleNVG::new, LogicalSide.SERVER);
    	
    }

    private static <T extends IMessage> void registerPlayMessage(Class<T> clazz, Supplier<T> messageSupplier, LogicalSide side) {
        PLAY_CHANNEL.registerMessage(nextMessageId++, clazz,
                IMessage::encode,
                (buffer) -> {
                    // Decoding builds an empty instance from the supplier and lets decode fill it,
                    // so each message type needs a no-argument constructor whose fields decode
                    // then sets.
                    T t = messageSupplier.get();
                    t.decode(buffer);
                    return t;
                },
                (t, supplier) -> {
                    // The reception side is compared with the side given at registration; for
                    // example C2SMessageToggleNVG, registered with SERVER, throws here if it
                    // arrives on the client, before handle runs.
                    if (supplier.get().getDirection().getReceptionSide() != side)
                        throw new RuntimeException("Attempted to handle message " + clazz.getSimpleName() + " on the wrong logical side!");
                    t.handle(supplier);
                });
    }
    
    public static SimpleChannel getPlayChannel() {
		return PLAY_CHANNEL;
	}

}
