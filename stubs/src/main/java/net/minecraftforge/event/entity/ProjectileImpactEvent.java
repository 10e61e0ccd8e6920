// Stand-in for Forge: posted when a projectile hits something; cancel to skip the impact.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
	/**
	 * The hit result is dropped; Forge keeps it for listeners.
	 */
	public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
		super(projectile);
	}
}
