// Stand-in for the host (Minecraft 1.20.1): block behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public boolean hasCollision() { return properties.hasCollision; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
	public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
	public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

	public static class Properties {
		boolean hasCollision = true, canOcclude = true, isRandomlyTicking;
		SoundType soundType = SoundType.STONE;
		float destroyTime, explosionResistance;

		public static Properties m_284310_() { return new Properties(); }

		public static Properties m_60926_(BlockBehaviour other) {
			Properties p = new Properties(), o = other.properties;
			p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.isRandomlyTicking = o.isRandomlyTicking;
			p.soundType = o.soundType; p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance;
			return p;
		}

		public Properties m_60977_() { isRandomlyTicking = true; return this; }
		public Properties m_60955_() { canOcclude = false; return this; }
		public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
		public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
		/**
		 * Resistance is stored as given, negatives included, where the game clamps it at zero.
		 */
		public Properties strength(float destroyTime, float resistance) { this.destroyTime = destroyTime; explosionResistance = resistance; return this; }
		public boolean isRandomlyTicking() { return isRandomlyTicking; }
	}
}
