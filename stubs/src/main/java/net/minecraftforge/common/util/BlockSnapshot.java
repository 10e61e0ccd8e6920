// Stand-in for Forge: a block position's state at one moment.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSnapshot {
	private final Level level;
	private final BlockPos pos;
	private final BlockState state;

	private BlockSnapshot(Level level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}

	public static BlockSnapshot create(ResourceKey<Level> dim, Level level, BlockPos pos) { return new BlockSnapshot(level, pos, level.m_8055_(pos)); }

	public Level getLevel() { return level; }
	public BlockPos getPos() { return pos; }
	/**
	 * Gives the state captured by create, while Forge reads the level's present state at this
	 * position.
	 */
	public BlockState getCurrentBlock() { return state; }
}
