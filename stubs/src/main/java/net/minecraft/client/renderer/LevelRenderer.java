// Stand-in for the host (Minecraft 1.20.1): the level renderer's light lookup (no light engine: open sky, full light).
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class LevelRenderer {
	public static int m_109541_(LevelReader level, BlockPos pos) { return 15 << 20 | 15 << 4; }
}
