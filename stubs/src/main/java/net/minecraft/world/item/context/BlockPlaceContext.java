// Stand-in for the host (Minecraft 1.20.1): context of placing a block.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
	private final Player player;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { this.player = player; }

	public Direction m_7820_() { Vec3 look = player.m_20252_(1.0F); return Direction.nearest(look.f_82479_, look.f_82480_, look.f_82481_); }
}
