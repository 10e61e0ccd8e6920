/*
 * Gas grenade item that spawns a GasGrenadeEntity with a fixed timer of 400, however long it was
 * held. It also opts out of cooking, so only releasing it throws anything.
 */
package net.selterel.essentialapocalypse.common.item.grenade;

import net.selterel.essentialapocalypse.common.entity.grenade.GasGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class GasGrenadeItem extends GrenadeItem {

	public GasGrenadeItem(Properties properties, int maxCookTime) {
		super(properties, maxCookTime);
	}
	
	@Override
	public GrenadeEntity create(Level world, LivingEntity entity, int timeLeft) {
		return new GasGrenadeEntity(world, entity, 400);
	}
	
	@Override
	public boolean canCook() {
		return false;
	}
}
