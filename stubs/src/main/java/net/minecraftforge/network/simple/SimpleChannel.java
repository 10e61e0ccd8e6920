// Stand-in for Forge: a channel of indexed messages; sending encodes into a FriendlyByteBuf, decodes and runs the handler on the receiving side.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	// Host-internal records: a registered message, and a message sent (target null: to the server).
	public record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {}

	public record Sent(PacketDistributor.PacketTarget target, Object message) {}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();
	private final List<Sent> sent = new ArrayList<>();

	/**
	 * The protocol version is ignored here; Forge checks it against the other side's.
	 */
	public SimpleChannel(ResourceLocation name, String protocolVersion) {
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	/**
	 * The direction is ignored here; Forge drops a message that arrives from the wrong side.
	 */
	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		for (Message<?> m : messages.values()) if (m.index() == index) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
		messages.put(messageType, new Message<>(index, messageType, encoder, decoder, messageConsumer));
	}

	public <MSG> void sendToServer(MSG message) {
		sent.add(new Sent(null, message));
		deliver(message, NetworkDirection.PLAY_TO_SERVER, NetworkRegistry.connectedPlayer());
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		sent.add(new Sent(target, message));
		if (target.reaches(NetworkRegistry.connectedPlayer())) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
		Message<MSG> codec = (Message<MSG>) messages.get(message.getClass());
		if (codec == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		codec.encoder().accept(message, buf);
		MSG decoded = codec.decoder().apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		codec.handler().accept(decoded, () -> context);
	}

	// Host-internal: registered messages in index order, and every message sent.
	public List<Message<?>> messages() {
		List<Message<?>> list = new ArrayList<>(messages.values());
		list.sort(Comparator.comparingInt(Message::index));
		return list;
	}

	public List<Sent> sent() { return List.copyOf(sent); }

	public void clearSent() { sent.clear(); }
}
