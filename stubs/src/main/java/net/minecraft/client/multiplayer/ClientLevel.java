// Stand-in for the host (Minecraft 1.20.1): the level of the local client.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class ClientLevel extends Level {
	public ClientLevel() { super(true); }

	// Host-internal: the client's copy of a server entity as its spawn packet makes it (type, place, turn, motion, extra spawn data).
	public Entity addSpawned(Entity from) {
		Entity e = from.m_6095_().create(this);
		e.setUUID(from.m_20148_());
		e.moveTo(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
		e.m_20256_(from.m_20184_());
		if (from.m_5654_() instanceof NetworkHooks.SpawnEntity p && p.additionalData() != null) ((IEntityAdditionalSpawnData) e).readSpawnData(p.additionalData());
		m_7967_(e);
		return e;
	}
}
