/*
 * Builds the base throwable grenade that the smoke variants extend. Its constructors set bouncing,
 * a gravity of 0.05 and the frag grenade item, with a default life of 60. Each m_8119_ call
 * advances a spin angle and emits an idle particle where f_46443_ is true. onDeath calls
 * createExplosion, which subclasses can override to block the blast.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class GrenadeEntity extends ThrowableItem {

	/**
	 * Spin angles. prevRotation keeps the value from before the current m_8119_ call, so the pair
	 * gives the step made in that call.
	 */
	public float rotation;
	public float prevRotation;

	public GrenadeEntity(EntityType<? extends ThrowableItem> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public GrenadeEntity(EntityType<? extends ThrowableItem> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.FRAG_GRENADE.get()));
		setMaxLife(60);
	}

	public GrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.FRAG_GRENADE.get(), world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.FRAG_GRENADE.get()));
		setMaxLife(timeLeft);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		prevRotation = rotation;
		// The spin only moves above a speed of 0.1 and grows by 50 times the speed. A speed of 0.4
		// adds 20 per call, and a speed of 0.05 adds nothing.
		double speed = m_20184_().m_82553_();
		if (speed > 0.1) {
			rotation += speed * 50;
		}
		if (this.m_9236_().f_46443_) {
			m_9236_().m_6493_(getIdleParticle(), true, m_20185_(), m_20186_() + 0.25D, m_20189_(), 0, 0, 0);
		}
	}

	@Override
	public void onDeath() {
		createExplosion(this, 2);
	}

	public void createExplosion(Entity entity, float radius) {
		// ExplosionInteraction.NONE is passed, and the blast is centred on the given entity, not
		// on this one.
		m_9236_().m_254849_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), radius,
				Level.ExplosionInteraction.NONE);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
	}

	public SimpleParticleType getIdleParticle() {
		return ParticleTypes.f_123762_;
	}
}
