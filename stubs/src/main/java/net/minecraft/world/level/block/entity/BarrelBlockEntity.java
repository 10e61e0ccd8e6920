// Stand-in for the host (Minecraft 1.20.1): the barrel's 27-slot container.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
	public BarrelBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
}
