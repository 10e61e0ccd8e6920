// Stand-in for Forge: builds the spawn packet of a modded entity (with its additional spawn data).
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks {
	// Host-internal: the packet holds the bytes its writeSpawnData wrote (null when it has none).
	public record SpawnEntity(FriendlyByteBuf additionalData) implements Packet<ClientGamePacketListener> {}

	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		FriendlyByteBuf buf = null;
		if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf = new FriendlyByteBuf());
		return new SpawnEntity(buf);
	}
}
