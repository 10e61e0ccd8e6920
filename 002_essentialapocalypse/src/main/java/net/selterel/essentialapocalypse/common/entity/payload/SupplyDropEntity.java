package net.selterel.essentialapocalypse.common.entity.payload;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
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

/**
 * Payload that falls slowly and turns into a loot barrel where it lands on a block.
 */
public class SupplyDropEntity extends PayloadEntity {

    public SupplyDropEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }

    public SupplyDropEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn, double x, double y, double z) {
        super(entityType, worldIn, x, y, z);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) {
            float tailX = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            float tailZ = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            this.m_9236_().m_7106_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), tailX, 0.25, tailZ);
        }
    }

    @Override
    protected float m_6380_(Pose p_19754_, EntityDimensions p_19755_) {
        return (float) (this.m_20186_() + 0.5);
    }

    @Override
    protected float getGravity() { return 0.0025F; }

    @Override
    protected void m_6532_(HitResult result) {
        // Hits on entities are ignored, and because super is not called the drop is not removed,
        // so it keeps falling until it reaches a block.
        if (!(result instanceof BlockHitResult)) return;

        if (!m_9236_().f_46443_) {
            BlockHitResult target = (BlockHitResult)result;
            // Place an upward-facing barrel above the hit block and fill it with loot
            BlockState block = Blocks.f_50618_.m_49966_()
                    .m_61124_(BarrelBlock.f_49042_, Direction.UP);
            // Flag 3 sends a block update and notifies clients; the barrel goes into the space
            // above the block that was hit.
            m_9236_().m_7731_(target.m_82425_().m_7494_(), block, 3);
            BlockEntity tileEntity = m_9236_().m_7702_(target.m_82425_().m_7494_());
            // The block entity is type-checked before use, since the placement may not have
            // produced a barrel.
            if (tileEntity instanceof BarrelBlockEntity) {
                ((BarrelBlockEntity)tileEntity).m_59626_(new ResourceLocation("itz:chests/airdrop_loot"), f_19796_.m_188505_());
            }
            this.m_5496_(SoundEvents.f_11913_, 4F, 2.0F);
            // Removal happens only on the server, which keeps one drop from placing more than one
            // barrel.
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public ItemStack getStack() {
        return new ItemStack(EAItemInit.AIRDROP_SUMMON.get());
    }
}
