// Stand-in for the host (Minecraft 1.20.1): item that stands for a block; byBlock finds the latest one made for a block.
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private static final Map<Block, BlockItem> BY_BLOCK = new ConcurrentHashMap<>();
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		// Filled on construction; Minecraft fills it at registration.
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() { return block; }
	public static Item byBlock(Block block) { BlockItem item = BY_BLOCK.get(block); return item == null ? Items.f_41852_ : item; }
}
