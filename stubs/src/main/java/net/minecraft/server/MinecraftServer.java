// Stand-in for the host (Minecraft 1.20.1): the server behind the server levels (its levels, players and loot data).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
	private final LootDataManager lootData = new LootDataManager();
	public final List<ServerLevel> levels = new ArrayList<>();

	public LootDataManager m_278653_() { return lootData; }
}
