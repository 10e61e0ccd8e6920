// Stand-in for the host (Minecraft 1.20.1): the vanilla blocks the mod names, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	/**
	 * Cobweb, nether portal and end gateway are plain zero-strength blocks here, without the
	 * game's web slowdown, portal travel or unbreakable gateway.
	 */
	public static final Block f_50033_ = register("cobweb", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50142_ = register("nether_portal", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50446_ = register("end_gateway", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()) {
		@Override public net.minecraft.world.level.block.entity.BlockEntity newBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
			return new net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity(pos, state);
		}
	});
	public static final Block f_50618_ = register("barrel", new BarrelBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.WOOD).strength(2.5F, 2.5F)));

	private static Block register(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}
}
