/*
 * Removes cuffs from another player through a timed use. Starting an interaction on a player who
 * wears the CUFFS curio saves that player's id under "target" in the key's tag and starts use.
 * While the use runs, each m_5929_ call on the acting side ends it and drops the saved id once the
 * ray trace no longer hits that player. m_5922_ then looks the target up again, passes the worn
 * cuff stack to target.m_7197_, costs the key 1 through m_41622_ and sets the m_36335_ gate that
 * m_6880_ checks.
 */
package net.selterel.essentialapocalypse.common.item;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.selterel.essentialapocalypse.util.TraceUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class HandcuffKeyItem extends Item {

	public HandcuffKeyItem(Properties pProperties) {
		super(pProperties);
	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player user, LivingEntity target, InteractionHand hand) {
		// All four must hold: the target is a player, the key's m_36335_ gate is not active, this
		// is the side where m_5776_ is false, and the target wears CUFFS; otherwise PASS leaves
		// the interaction to other handlers.
		if (target instanceof Player pTarget && !user.m_36335_().m_41519_(stack.m_41720_())
				&& !user.m_9236_().m_5776_() && CuriosUtils.hasCurio(pTarget, EAItemInit.CUFFS.get())) {
			CompoundTag tag = stack.m_41784_();
			// Overwrites any id left from an earlier use, so the player clicked last is the one
			// checked each tick and in m_5922_.
			tag.m_128362_("target", pTarget.m_20148_());
			displayUncuffing(user);
			displayUncuffed(pTarget);
			user.m_6672_(hand);
			return InteractionResult.CONSUME;
		}

		return InteractionResult.PASS;
	}

	public static void displayUncuffing(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.uncuffing"), true);
	}

	public static void displayUncuffed(Player playerIn) {
		playerIn.m_5661_(Component.m_237115_("esap.tooltip.uncuffed"), true);
	}

	@Override
	public void m_5929_(Level world, LivingEntity living, ItemStack stack, int count) {
		CompoundTag tag = stack.m_41784_();
		if (living instanceof Player player) {

			if (!player.m_9236_().m_5776_() && tag.m_128441_("target")) {
				// Perform ray-trace to get MOP
				EntityHitResult result = TraceUtils.rayTraceEntity(player, 1F, player.getEntityReach());
				Player target = world.m_46003_(tag.m_128342_("target"));

				// A null target, when the saved player is no longer in the level, never equals the
				// hit entity, so it also ends the use.
				if (result == null || !result.m_82443_().equals(target)) {
					// Stop item use on the user when the target is no longer in reach
					player.m_5810_();

					// Remove the saved target
					tag.m_128473_("target");
				}
			}
		}
		super.m_5929_(world, living, stack, count);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// Fixed at 40 for every stack, the same as HandcuffsItem.
		return 40;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
		CompoundTag tag = stack.m_41784_();
		if (tag.m_128441_("target") && !level.m_5776_()) {
			Player target = level.m_46003_(tag.m_128342_("target"));
			if (target != null) {
				ItemStack cuffStack = CuriosUtils.findEquippedCurioStack(target, EAItemInit.CUFFS.get());
				if (!cuffStack.m_41619_()) {
					target.m_7197_(cuffStack.m_278832_(), false, true);
					// The lambda runs with the user and passes the user's m_7655_ hand to
					// m_21190_.
					stack.m_41622_(1, user, (entity) -> entity.m_21190_(user.m_7655_()));

					if (user instanceof Player player) {
						player.m_36335_().m_41524_(stack.m_41720_(), 20);
					}
				}
			}
		}
		return stack;
	}

}
