// Stand-in for the host (Minecraft 1.20.1): the end gateway, teleporting entities to its exit when it has one.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndGatewayBlockEntity extends BlockEntity {
	public BlockPos exitPortal;

	public TheEndGatewayBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

	public static boolean m_59940_(Entity e) { return !e.isRemoved() && !e.m_20159_() && e.m_20197_().isEmpty(); }

	/**
	 * Moves the entity only when an exit is set, unlike Minecraft, which also finds a missing exit
	 * and sets a portal cooldown.
	 */
	public static void m_155828_(Level level, BlockPos pos, BlockState state, Entity e, TheEndGatewayBlockEntity gateway) {
		if (gateway.exitPortal != null) e.m_6034_(gateway.exitPortal.m_123341_() + 0.5, gateway.exitPortal.m_123342_(), gateway.exitPortal.m_123343_() + 0.5);
	}
}
