/*
 * A slowly falling payload that marks its descent with particles and turns into a loot-filled
 * barrel when it lands. While it falls, the client side spawns one drifting particle above it each
 * tick. When it hits a block, the server side places an upward-facing barrel on top of that block
 * and rolls the airdrop loot table into it. It then plays a sound and discards itself, so each
 * drop yields at most one barrel.
 */
package net.selterel.essentialapocalypse.common.entity.payload;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class SupplyDropEntity extends PayloadEntity {

    public SupplyDropEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }

    public SupplyDropEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn, double x, double y, double z) {
        super(entityType, worldIn, x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(m_9236_().f_46443_) {
            // Each horizontal speed is a random float in [0, 1) with a random sign. After scaling
            // by 0.05 the drift stays within (-0.05, 0.05), so a roll of 0.6 gives 0.03, while the
            // upward speed is always 0.25.
            float xSpeed = this.f_19796_.m_188499_() ? this.f_19796_.m_188501_() : -this.f_19796_.m_188501_();
            float zSpeed = this.f_19796_.m_188499_() ? this.f_19796_.m_188501_() : -this.f_19796_.m_188501_();
            m_9236_().m_7106_(ParticleTypes.f_123777_, m_20185_(), m_20186_() + 1, m_20189_(), xSpeed * 0.05F, 0.25, zSpeed * 0.05F);
        }
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions sizeIn) {
        // Eye height is a fixed offset of 0.5 above the feet.
        return 0.5F;
    }

    @Override
    protected float getGravity() {
        // A very small per-tick pull, so the drop descends slowly enough to be seen and reached.
        return 0.0025f;
    }

    @Override
    protected void m_6532_(HitResult result) {
        if(result instanceof BlockHitResult blockResult && !m_9236_().f_46443_) {
            BlockState barrel = Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP);
            // The barrel goes on the position above the struck block, replacing whatever is there,
            // with update flag 3.
            m_9236_().m_7731_(blockResult.m_82425_().m_7494_(), barrel, 3);
            // The block entity is read back from the same position and only filled if it really is
            // a barrel, so the loot step is skipped if the placement did not leave one.
            BlockEntity blockEntity = m_9236_().m_7702_(blockResult.m_82425_().m_7494_());
            if(blockEntity instanceof BarrelBlockEntity barrelEntity) {
                // The loot table is seeded from the entity's own random source.
                barrelEntity.m_59626_(new ResourceLocation("esap:chests/airdrop"), this.f_19796_.m_188505_());
            }
            m_5496_(SoundEvents.f_11913_, 4.0f, 2);
            m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    public ItemStack getStack() {
        // Returns a new stack of the airdrop summon item on every call.
        return new ItemStack(EAItemInit.AIRDROP_SUMMON.get());
    }
}
