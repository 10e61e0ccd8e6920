// Stand-in for the host (Minecraft 1.20.1): the barrel, a facing block with a container block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends Block {
	public static final DirectionProperty f_49042_ = BlockStateProperties.FACING;
	public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

	public BarrelBlock(BlockBehaviour.Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_49042_, Direction.NORTH).m_61124_(OPEN, false));
	}

	@Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49042_, OPEN); }
	/**
	 * Placement, use and rotation are not overridden in this stub, so barrels are placed facing
	 * north, use passes and rotation keeps the facing, unlike the game's barrel.
	 */
	@Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
}
