/*
 * Builds a red smoke grenade that uses the parent smoke behaviour with red particles and calls in
 * artillery when it dies. Only the side where f_46443_ is false acts on death. That side sends an
 * artillery-fire sound message to nearby players. It then hands the grenade's block position to
 * ArtilleryUtils.summonArtillery, which spawns no entity here.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.selterel.essentialapocalypse.util.ArtilleryUtils;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class RedSmokeGrenadeEntity extends SmokeGrenadeEntity {

	public RedSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public RedSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.RED_SMOKE_GRENADE.get()));
		setMaxLife(400);
	}

	/**
	 * The parent constructor has already set the plain smoke item and a life of 400. These lines
	 * then switch to the red item and the timeLeft life.
	 */
	public RedSmokeGrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.RED_SMOKE_GRENADE.get(), world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.RED_SMOKE_GRENADE.get()));
		setMaxLife(timeLeft);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EAItemInit.RED_SMOKE_GRENADE.get());
	}

	@Override
	public SimpleParticleType getParticle() {
		return EAParticleInit.RED_SMOKE.get();
	}

	@Override
	public SimpleParticleType getSmallParticle() {
		return EAParticleInit.SMALL_RED_SMOKE.get();
	}

	@Override
	public void onDeath() {
		if (!m_9236_().f_46443_) {
			ResourceLocation artillerySound;
			artillerySound = EASoundInit.ARTILLERY_FIRE.getId();

			// The NEAR target limits the message to players within 256 blocks, in the level given
			// by m_46472_.
			EANetwork.getPlayChannel()
					.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(m_20185_(), m_20186_(),
							m_20189_(), 256, m_9236_().m_46472_())),
							new MessageSimpleSound(artillerySound, 1.0F, 1.0F));
			// Passes the grenade's own block coordinates with no height offset, unlike the supply
			// drop and airstrike variants.
			ArtilleryUtils.summonArtillery((ServerLevel) m_9236_(), this.m_146903_(), this.m_146904_(),
					this.m_146907_());
		}
	}

}
