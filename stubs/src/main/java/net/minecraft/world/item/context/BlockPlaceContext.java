// Stand-in for the host (Minecraft 1.20.1): context of placing a block (nothing here places blocks through it).
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public abstract class BlockPlaceContext {
	public abstract Direction m_7820_();
}
