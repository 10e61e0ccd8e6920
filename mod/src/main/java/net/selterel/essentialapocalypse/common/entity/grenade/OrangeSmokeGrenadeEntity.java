/*
 * Builds an orange smoke grenade that uses the parent smoke behaviour with orange particles and
 * calls in an airstrike when it dies. Its onDeath overrides the parent's empty version, and only
 * the side where f_46443_ is false acts on it. That side first sends a rocket-fire sound message
 * to nearby players. It then creates an AIRSTRIKE_ROCKET entity far above the grenade and adds it
 * to the level.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import net.selterel.essentialapocalypse.common.entity.payload.MissileEntity;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class OrangeSmokeGrenadeEntity extends SmokeGrenadeEntity {

	public OrangeSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public OrangeSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.ORANGE_SMOKE_GRENADE.get()));
		this.setMaxLife(400);

	}

	/**
	 * The parent constructor sets the plain smoke item and a life of 400 first. These lines then
	 * override both with the orange item and timeLeft.
	 */
	public OrangeSmokeGrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.ORANGE_SMOKE_GRENADE.get(), world, entity);
		this.setShouldBounce(true);
		this.setGravityVelocity(0.05f);
		this.setItem(new ItemStack(EAItemInit.ORANGE_SMOKE_GRENADE.get()));
		this.setMaxLife(timeLeft);

	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EAItemInit.ORANGE_SMOKE_GRENADE.get());
	}

	@Override
	public SimpleParticleType getParticle() {
		return EAParticleInit.ORANGE_SMOKE.get();
	}

	@Override
	public SimpleParticleType getSmallParticle() {
		return EAParticleInit.SMALL_ORANGE_SMOKE.get();
	}

	@Override
	public void onDeath() {
		if (!m_9236_().f_46443_) {
			ResourceLocation rocketSound;
			rocketSound = EASoundInit.ROCKET_FIRE.getId();

			// The sound goes through Forge's NEAR target, so only players within 256 blocks in the
			// level from m_46472_ receive it.
			EANetwork.getPlayChannel()
					.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(m_20185_(), m_20186_(),
							m_20189_(), 256, m_9236_().m_46472_())),
							new MessageSimpleSound(rocketSound, 1.0F, 1.0F));

			// The rocket starts 500 blocks above the grenade's block position. For a grenade at y
			// 70, that is y 570.
			BlockPos pos = new BlockPos(this.m_146903_(), this.m_146904_() + 500, this.m_146907_());
			// The cast to ServerLevel is only reached after the f_46443_ check above.
			MissileEntity entity = EAEntityInit.AIRSTRIKE_ROCKET.get().m_262455_((ServerLevel) m_9236_(), null, null,
					pos, MobSpawnType.MOB_SUMMONED, false, false);
			// Creating can return null, so the rocket is added only when it exists.
			if (entity != null) {
				m_9236_().m_7967_(entity);
			}
		}
	}

}
