/*
 * Builds the plain smoke grenade and the base for the coloured and gas variants. It turns off the
 * parent's explosion by making both onDeath and createExplosion do nothing. It tracks whether a
 * block hit has happened, and that flag switches particles from a small trail to a spreading
 * cloud. Each m_8119_ call runs the parent logic and then createParticle. The flag goes out in
 * spawn data, so a newly spawned copy starts with the same state.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.PacketDistributor;

public class SmokeGrenadeEntity extends GrenadeEntity {

	/**
	 * Set only by m_6532_ when a block is hit, and never cleared. Subclasses read it to decide
	 * particle style, and the gas grenade also uses it for its effect.
	 */
	public boolean hasBounced = false;

	public SmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public SmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.SMOKE_GRENADE.get()));
		setMaxLife(400);
	}

	public SmokeGrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.SMOKE_GRENADE.get(), world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.SMOKE_GRENADE.get()));
		setMaxLife(timeLeft);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EAItemInit.SMOKE_GRENADE.get());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		createParticle();
	}

	public void createParticle() {
		if (this.m_9236_().f_46443_) {
			double xS, zS, x, y, z;
			if (hasBounced == false) {
				m_9236_().m_6485_(this.getSmallParticle(), true, this.m_20185_(), this.m_20186_() + 0.15D,
						this.m_20189_(), 0.0D, 0.0D, 0.0D);
			} else {
				// Drift divides each draw by 2500 with a random sign. Offsets are one signed draw
				// horizontally and one draw plus 0.5 vertically.
				xS = f_19796_.m_188501_() / 2500 * (f_19796_.m_188499_() ? 1 : -1);
				zS = f_19796_.m_188501_() / 2500 * (f_19796_.m_188499_() ? 1 : -1);
				x = f_19796_.m_188501_() * (f_19796_.m_188499_() ? 1 : -1);
				y = f_19796_.m_188501_() + 0.5;
				z = f_19796_.m_188501_() * (f_19796_.m_188499_() ? 1 : -1);
				m_9236_().m_6485_(this.getParticle(), true, this.m_20185_() + x, this.m_20186_() + y,
						this.m_20189_() + z, xS, 0.0D, zS);
			}
		}
	}

	/**
	 * Subclasses that call in support override this again, so only the plain and gas grenades die
	 * with no action.
	 */
	@Override
	public void onDeath() {
		// return to disable explosion
		return;
	}

	public void broadcastMessage() {
		if (m_9236_().f_46443_)
			return;

		ResourceLocation rocketSound;
		rocketSound = EASoundInit.ROCKET_FIRE.getId();
		EANetwork.getPlayChannel()
				.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(m_20185_(), m_20186_(),
						m_20189_(), 256, m_9236_().m_46472_())),
						new MessageSimpleSound(rocketSound, 1.0F, 1.0F));
	}

	/**
	 * With this empty override, the GrenadeEntity onDeath path and any other createExplosion call
	 * on these grenades produce no blast.
	 */
	@Override
	public void createExplosion(Entity entity, float radius) {
		// return to block explosion
		return;
	}

	public SimpleParticleType getParticle() {
		return EAParticleInit.GRAY_SMOKE.get();
	}

	public SimpleParticleType getSmallParticle() {
		return EAParticleInit.SMALL_GRAY_SMOKE.get();
	}

	@Override
	public SimpleParticleType getIdleParticle() {
		return ParticleTypes.f_123756_;
	}

	@Override
	protected void m_6532_(HitResult result) {
		// Only a BlockHitResult sets the flag. Hits of other result types leave the trail style
		// unchanged.
		super.m_6532_(result);
		if (result instanceof BlockHitResult) {
			hasBounced = true;
		}
	}

	/**
	 * The boolean is written after the parent data, and readSpawnData must read in the same order
	 * or the fields will not line up.
	 */
	@Override
	public void writeSpawnData(FriendlyByteBuf buffer) {
		super.writeSpawnData(buffer);
		buffer.writeBoolean(hasBounced);
	}

	@Override
	public void readSpawnData(FriendlyByteBuf buffer) {
		super.readSpawnData(buffer);
		hasBounced = buffer.readBoolean();
	}

}
