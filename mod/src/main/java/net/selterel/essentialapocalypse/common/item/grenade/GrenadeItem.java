/*
 * Throwable grenade item driven by the hold-to-use cycle: m_7203_ starts using the stack, m_5929_
 * runs during the hold, and m_5551_ on release spawns the entity from create. That entity's timer
 * is shortened by the time held. If m_5922_ is reached instead, a cookable grenade is created and
 * detonated in place. Subclasses change the entity through create, turn off in-hand detonation
 * through canCook, and can act after spawning through onThrown.
 */
package net.selterel.essentialapocalypse.common.item.grenade;

import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class GrenadeItem extends Item {

	/**
	 * Serves both as the use duration given by m_8105_ and as the starting value that hold time is
	 * subtracted from.
	 */
	protected int maxCookTime;

	public GrenadeItem(Properties properties, int maxCookTime) {
		super(properties);
		this.maxCookTime = maxCookTime;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return maxCookTime;
	}

	@Override
	public void m_5929_(Level level, LivingEntity player, ItemStack stack, int count) {
		// count is the number of use ticks remaining, so duration is the ticks held so far, and
		// the pin sound plays only on the fifth tick.
		int duration = this.m_8105_(stack) - count;

		if (duration == 5) {
			player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), EASoundInit.GRENADE_PIN.get(), SoundSource.PLAYERS, 1.0F, 1.0F, false);
		}
	}

	@Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);
		playerIn.m_6672_(handIn);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
    public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving) {
        // Grenade explodes on spot
		entityLiving.m_9236_().m_7785_(entityLiving.m_20185_(), entityLiving.m_20186_(), entityLiving.m_20189_(), EASoundInit.GRENADE_SPOON.get(), SoundSource.PLAYERS, 1.0F, 1.0F, false);
		// The spoon sound above plays even when canCook is false. Only cookable grenades are
		// consumed and detonated, and only when m_5776_ is false.
		if (canCook() && !worldIn.m_5776_()) {
			if (!(entityLiving instanceof Player player && player.m_7500_())) {
				stack.m_41774_(1);
			}
			GrenadeEntity grenade = this.create(worldIn, entityLiving, 0);
			// The entity starts with a timer of 0 and is detonated directly through onDeath; it is
			// never added to the world.
			grenade.onDeath();
			
			if (entityLiving instanceof Player player) {
				player.m_36246_(Stats.f_12982_.m_12902_(this));
				player.m_36335_().m_41524_(this, CommonConfig.grenadeCooldown.get());
			}
		}
		
		return stack;
	}

	@Override
	public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
		int duration = this.m_8105_(stack) - timeLeft;
		
		// A release before 5 ticks plays no sound, uses no item and spawns nothing.
		if (duration >= 5) {
			entityLiving.m_9236_().m_7785_(entityLiving.m_20185_(), entityLiving.m_20186_(), entityLiving.m_20189_(), EASoundInit.GRENADE_SPOON.get(), SoundSource.PLAYERS, 1.0F, 1.0F, false);
		}

		if (!worldIn.m_5776_() && duration >= 5) {
			if (!(entityLiving instanceof Player player && player.m_7500_())) {
				stack.m_41774_(1);
			}

			// For example, with maxCookTime 100, a release after 10 ticks gives a grenade with 90
			// left on its timer.
			GrenadeEntity grenade = this.create(worldIn, entityLiving, this.maxCookTime - duration);
			// Throw speed rises by 1/20 per tick held and caps at 1.0, so 10 ticks gives 0.5 and
			// 20 or more gives 1.0.
			grenade.m_37251_(entityLiving, entityLiving.m_146909_(), entityLiving.m_146908_(), 0.0F, Math.min(1.0F, duration / 20.0F), 1.0F);
			worldIn.m_7967_(grenade);
			this.onThrown(worldIn, grenade);
			
			if (entityLiving instanceof Player player) {
				player.m_36246_(Stats.f_12982_.m_12902_(this));
				player.m_36335_().m_41524_(this, CommonConfig.grenadeCooldown.get());
			}
		}
	}
	
	public GrenadeEntity create(Level world, LivingEntity entity, int timeLeft) {
		return new GrenadeEntity(world, entity, timeLeft);
	}
	
	public boolean canCook() {
		return true;
	}
	
	/**
	 * Runs after the grenade has been added to the world; it does nothing here.
	 */
	protected void onThrown(Level world, GrenadeEntity entity) {
		
	}
}
