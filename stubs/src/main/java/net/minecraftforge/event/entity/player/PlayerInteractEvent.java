// Stand-in for Forge: posted when a player clicks blocks, entities or uses items; cancel to stop the interaction.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	/**
	 * Drops the hand, position and face, which Forge keeps for getHand, getPos and getFace.
	 */
	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		super(player);
	}

	@Cancelable
	public static class EntityInteractSpecific extends PlayerInteractEvent {
		private final Vec3 localPos;
		private final Entity target;

		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target, Vec3 localPos) {
			super(player, hand, target.m_20183_(), null);
			this.localPos = localPos;
			this.target = target;
		}

		public Vec3 getLocalPos() { return localPos; }
		public Entity getTarget() { return target; }
	}

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			super(player, hand, target.m_20183_(), null);
			this.target = target;
		}

		public Entity getTarget() { return target; }
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {

		/**
		 * Ignores the hit result and passes no face, while Forge takes the face from it and keeps
		 * it.
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos, null);
		}
	}

	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.m_20183_(), null); }
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		public enum Action { START }

		public LeftClickBlock(Player player, BlockPos pos, Direction face, Action action) {
			super(player, InteractionHand.MAIN_HAND, pos, face);
		}
	}
}
