// Stand-in for Forge: an entity that sends extra data with its spawn packet.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
	void writeSpawnData(FriendlyByteBuf buffer);

	void readSpawnData(FriendlyByteBuf additionalData);
}
