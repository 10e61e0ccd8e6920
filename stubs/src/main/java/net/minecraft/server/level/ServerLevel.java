// Stand-in for the host (Minecraft 1.20.1): a level on the server, with random block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public int randomTickSpeed = 3;

	public ServerLevel() { this(new MinecraftServer()); }
	public ServerLevel(MinecraftServer server) { super(false); this.server = server; server.levels.add(this); }

	@Override public MinecraftServer m_7654_() { return server; }

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : entities) if (e instanceof ServerPlayer p && !e.isRemoved()) out.add(p);
		return out;
	}

	@Override
	public void tick() {
		super.tick();
		// Each random-ticking block gets a randomTickSpeed-in-4096 chance per tick; Minecraft
		// draws randomTickSpeed random positions per 16-block section.
		for (Map.Entry<BlockPos, BlockState> en : new ArrayList<>(getBlocks().entrySet()))
			if (en.getValue().getBlock().m_6724_(en.getValue()) && f_46441_.m_188503_(4096) < randomTickSpeed) randomTick(en.getKey());
	}

	public void randomTick(BlockPos pos) {
		BlockState state = m_8055_(pos);
		state.getBlock().m_213898_(state, this, pos, f_46441_);
	}
}
