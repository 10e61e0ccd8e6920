/*
 * Builds a green smoke grenade that uses the parent smoke behaviour with green particles and calls
 * in a supply drop when it dies. Its onDeath replaces the empty parent version, and only the side
 * where f_46443_ is false acts on it. That side sends a sound message to nearby players and then
 * spawns an AIR_DROP entity high above the grenade.
 */
package net.selterel.essentialapocalypse.common.entity.grenade;

import net.selterel.essentialapocalypse.common.entity.payload.SupplyDropEntity;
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

public class GreenSmokeGrenadeEntity extends SmokeGrenadeEntity {

	public GreenSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public GreenSmokeGrenadeEntity(EntityType<? extends GrenadeEntity> entityType, Level world, LivingEntity entity) {
		super(entityType, world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.GREEN_SMOKE_GRENADE.get()));
		setMaxLife(400);
	}

	/**
	 * The parent constructor first sets the plain smoke item and a life of 400. These lines then
	 * set the green item and the life from timeLeft.
	 */
	public GreenSmokeGrenadeEntity(Level world, LivingEntity entity, int timeLeft) {
		super(EAEntityInit.GREEN_SMOKE_GRENADE.get(), world, entity);
		setShouldBounce(true);
		setGravityVelocity(0.05f);
		setItem(new ItemStack(EAItemInit.GREEN_SMOKE_GRENADE.get()));
		setMaxLife(timeLeft);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EAItemInit.GREEN_SMOKE_GRENADE.get());
	}

	@Override
	public SimpleParticleType getParticle() {
		return EAParticleInit.GREEN_SMOKE.get();
	}

	@Override
	public SimpleParticleType getSmallParticle() {
		return EAParticleInit.SMALL_GREEN_SMOKE.get();
	}

	@Override
	public void onDeath() {
		if (!m_9236_().f_46443_) {
			ResourceLocation supplyDropSound;
			supplyDropSound = EASoundInit.SUPPLY_DROP.getId();

			// Forge's NEAR target sends the message to players within 256 blocks of the grenade in
			// the level given by m_46472_.
			EANetwork.getPlayChannel()
					.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(m_20185_(), m_20186_(),
							m_20189_(), 256, m_9236_().m_46472_())),
							new MessageSimpleSound(supplyDropSound, 1.0F, 1.0F));

			// The drop starts 200 blocks above the grenade's block position, so a grenade at y 64
			// places it at y 264.
			BlockPos pos = new BlockPos(this.m_146903_(), this.m_146904_() + 200, this.m_146907_());
			// The cast to ServerLevel depends on the f_46443_ check above.
			SupplyDropEntity entity = EAEntityInit.AIR_DROP.get().m_262455_((ServerLevel) m_9236_(), null, null, pos,
					MobSpawnType.MOB_SUMMONED, false, false);
			// The create call can return null, so the entity is added only when it exists.
			if (entity != null) {
				m_9236_().m_7967_(entity);
			}
		}
	}

}
