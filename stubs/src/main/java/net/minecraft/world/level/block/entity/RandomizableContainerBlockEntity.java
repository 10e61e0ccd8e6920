// Stand-in for the host (Minecraft 1.20.1): a container block entity that may hold a loot table to roll.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
	public ResourceLocation lootTable;
	public long lootTableSeed;
	public final NonNullList<ItemStack> items;

	protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state, int size) {
		super(pos, state);
		items = NonNullList.withSize(size, ItemStack.f_41583_);
	}

	public void m_59626_(ResourceLocation table, long seed) { lootTable = table; lootTableSeed = seed; }
}
