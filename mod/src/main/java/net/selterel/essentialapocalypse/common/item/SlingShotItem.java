package net.selterel.essentialapocalypse.common.item;

import net.selterel.essentialapocalypse.common.entity.SlingshotBulletEntity;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Drawn like a bow; on release it shoots a slingshot bullet and loses one durability.
 */
public class SlingShotItem extends Item {

	public SlingShotItem(Properties properties) {
		super(properties);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// Use lasts 72000 ticks and timeLeft counts down from this, so 72000 - timeLeft is the
		// number of ticks drawn.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Only the use starts here; the shot is fired when the use is released.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
		// Power follows the bow curve: full after 20 ticks of drawing, too weak to shoot under 0.1.
		float power = (float) (this.m_8105_(stack) - timeLeft) / 20.0F;
		// For example, 10 ticks gives (0.25 + 1.0) / 3, about 0.42. 2 ticks gives about 0.07 and
		// fires nothing, while 3 ticks gives about 0.11 and fires.
		power = Math.min((power * power + power * 2.0F) / 3.0F, 1.0F);
		if (power < 0.1F) return;

		if (!level.m_5776_()) {
			SlingshotBulletEntity bullet = new SlingshotBulletEntity(user, level);
			// Speed is twice the power, so at most 2.0, with an inaccuracy of 1.0.
			bullet.m_37251_(user, user.m_146909_(), user.m_146908_(), 0.0F, power * 2.0F, 1.0F);
			// A fully drawn shot is critical and leaves a trail.
			bullet.setCritical(power == 1.0F);
			stack.m_41622_(1, user, (entity) -> entity.m_21190_(user.m_7655_()));
			level.m_7967_(bullet);
		}

		if (user instanceof Player player) {
			// The stat is counted on both sides, but only when a shot got past the power check.
			player.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}
}
