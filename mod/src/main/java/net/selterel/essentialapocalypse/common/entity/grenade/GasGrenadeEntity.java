/*
 * Builds a gas grenade: a smoke grenade that, once it has hit a block, puts an effect on living
 * entities near it and shows gas particles for the first half of its life. Each m_8119_ call runs
 * the parent chain first, and that chain calls the createParticle override below. After that, when
 * f_46443_ is false and hasBounced is set, it scans the area around the entity. When the entity
 * dies nothing happens, because the inherited onDeath is empty.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import java.util.List;

import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GasGrenadeEntity extends SmokeGrenadeEntity {

	public GasGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public GasGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.GAS_GRENADE.get()));
		setMaxLife(400);
	}

	/**
	 * The parent constructor already sets a life of 400 and the plain smoke item, so the lines
	 * below replace both with the gas item and timeLeft.
	 */
	public GasGrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.GAS_GRENADE.get(), world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.GAS_GRENADE.get()));
		setMaxLife(timeLeft);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (hasBounced && !m_9236_().f_46443_) {
			// The query box reaches 7 blocks each way from the entity's position, 14 across, and
			// the m_20280_ test below filters it further.
			List<LivingEntity> livingList = m_9236_().m_45976_(LivingEntity.class,
					new AABB(m_20185_() - 7, m_20186_() - 7, m_20189_() - 7, m_20185_() + 7, m_20186_() + 7,
							m_20189_() + 7));
			for (LivingEntity living : livingList) {
				if (this.m_20280_(living) <= 100) {
					// The effect has duration 100 ticks, amplifier 4 and both flags false, and
					// each m_8119_ call applies it again while the entity stays in range.
					living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 4, false, false));
				}
			}
		}
	}

	@Override
	public void createParticle() {
		// Integer division sets the cutoff: with a life of 400, particles stop once f_19797_
		// reaches 200, and a life of 401 also stops at 200.
		if (this.f_19797_ >= this.getMaxLife() / 2) {
			return;
		}
		if (m_9236_().f_46443_) {
			double xS;
			double zS;
			double x;
			double y;
			double z;
			if (hasBounced == false) {
				m_9236_().m_6485_(getSmallParticle(), true, m_20185_(), m_20186_() + 0.15D, m_20189_(), 0.0D, 0.0D,
						0.0D);
			} else {
				// Drift divides by 150 here instead of the 2500 that plain smoke uses, so the same
				// draw gives about 16.7 times the horizontal speed.
				xS = f_19796_.m_188501_() / 150 * (f_19796_.m_188499_() ? 1 : -1);
				zS = f_19796_.m_188501_() / 150 * (f_19796_.m_188499_() ? 1 : -1);
				x = f_19796_.m_188501_() * (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_());
				y = f_19796_.m_188501_() + f_19796_.m_188501_();
				z = f_19796_.m_188501_() * (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_());
				m_9236_().m_6485_(getParticle(), true, m_20185_() + x, m_20186_() + y, m_20189_() + z, xS, 0.0D, zS);
			}
		}
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EAItemInit.GAS_GRENADE.get());
	}

	@Override
	public SimpleParticleType getParticle() {
		return EAParticleInit.GAS.get();
	}

	@Override
	public SimpleParticleType getSmallParticle() {
		return EAParticleInit.SMALL_GAS.get();
	}
}
