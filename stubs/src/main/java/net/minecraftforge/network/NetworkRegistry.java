// Stand-in for Forge: makes channels; (host-internal) keeps them and the server player the local client is connected as.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
	private static ServerPlayer connected;

	/**
	 * The version predicates are ignored; Forge checks peers' versions with them on connection.
	 */
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion.get());
		CHANNELS.put(name, channel);
		return channel;
	}

	// Host-internal: the channels by name (the last one made under a name).
	public static Map<ResourceLocation, SimpleChannel> channels() { return Collections.unmodifiableMap(CHANNELS); }

	// Host-internal: the server player whose client is this JVM's Minecraft (null: none). Messages to the server come
	// from it; messages to clients are handled here only when their target reaches it.
	public static void connect(ServerPlayer player) { connected = player; }

	public static ServerPlayer connectedPlayer() { return connected; }
}
