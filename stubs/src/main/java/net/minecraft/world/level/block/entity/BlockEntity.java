// Stand-in for the host (Minecraft 1.20.1): data attached to a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	/**
	 * Position and state are dropped here, while Minecraft keeps both for its getters.
	 */
	protected BlockEntity(BlockPos pos, BlockState state) {}
}
