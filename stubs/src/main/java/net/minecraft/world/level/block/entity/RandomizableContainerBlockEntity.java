// Stand-in for the host (Minecraft 1.20.1): a container block entity that may hold a loot table to roll.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
	public ResourceLocation lootTable;

	protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

	/**
	 * The seed is dropped here, while Minecraft stores it with the table.
	 */
	public void m_59626_(ResourceLocation table, long seed) { lootTable = table; }
}
