/*
 * Plain smoke grenade item that throws a SmokeGrenadeEntity with a fixed timer of 200. It cannot
 * be cooked, so it only leaves the hand when released.
 */
package net.selterel.essentialapocalypse.common.item.grenade;

import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.SmokeGrenadeEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmokeGrenadeItem extends GrenadeItem {

	public SmokeGrenadeItem(Properties properties, int maxCookTime) {
		super(properties, maxCookTime);
	}
	
	@Override
	public GrenadeEntity create(Level world, LivingEntity entity, int timeLeft) {
		return new SmokeGrenadeEntity(world, entity, 200);
	}

	@Override
	public boolean canCook() {
		return false;
	}
}
