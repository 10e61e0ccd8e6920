// Stand-in for the host (Minecraft 1.20.1): bow: drawn for up to 72000 ticks; release with enough power wears it (arrows are not modelled).
package net.minecraft.world.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) { super(properties); }

	public static float getPowerForTime(int ticks) {
		float f = ticks / 20.0F;
		return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
	}

	/**
	 * Always starts drawing in this stub, while Minecraft's bow fails without arrows unless in
	 * creative.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (getPowerForTime(m_8105_(stack) - timeLeft) < 0.1F || !(entity instanceof Player player)) return;
		stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
		player.m_36246_(Stats.f_12982_.m_12902_(this));
	}

	public int m_8105_(ItemStack stack) { return 72000; }
}
