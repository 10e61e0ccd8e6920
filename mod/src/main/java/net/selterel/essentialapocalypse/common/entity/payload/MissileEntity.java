/*
 * A heavier PayloadEntity variant that shares the base motion and hit checks and also raises
 * m_146908_ by 0.1 per m_8119_ call. While m_9236_().f_46443_ is true, each call emits two trail
 * particles 1.75 above the entity. On a hit with f_46443_ false, it triggers a cluster of five
 * m_254849_ blasts instead of one. getStack returns a MISSILE_SUMMON stack.
 */
package net.selterel.essentialapocalypse.common.entity.payload;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class MissileEntity extends PayloadEntity {

    public MissileEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }

    public MissileEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn, double x, double y, double z) {
        super(entityType, worldIn, x, y, z);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) {
            // Random sign times a random magnitude, scaled by 0.05; tailZ uses the same formula.
            float tailX = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            float tailZ = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            // Both particles start from the same point, 1.75 above the entity.
            this.m_9236_().m_7106_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20186_() + 1.75, this.m_20189_(), tailX, 0.25, tailZ);
            // The second particle uses half the sideways drift, so it stays closer to the trail's
            // centre line.
            this.m_9236_().m_7106_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_() + 1.75, this.m_20189_(), tailX * 0.5F, 0.25, tailZ * 0.5F);
        }

        float rotationSpeed = 0.1F;
        // Same 0.1 step per call as the shell.
        this.m_146922_(this.m_146908_() + rotationSpeed);
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        // Returns an absolute height, y plus 0.5, not an offset; both arguments are unused.
        return (float) (this.m_20186_() + 0.5);
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The entity is discarded first, but its coordinates remain readable for the blasts.
        super.m_6532_(result);

        if (!m_9236_().f_46443_) {
            // One strength 5.0 centre blast, then four strength 4.0 blasts two blocks out along x
            // and z in a plus shape, all at the same y. For an entity at x=10, z=10 they land at
            // (8,10), (12,10), (10,8) and (10,12).
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.0F, Level.ExplosionInteraction.BLOCK);
            m_9236_().m_254849_(this, this.m_20185_() - 2, this.m_20186_(), this.m_20189_(), 4.0F, Level.ExplosionInteraction.BLOCK);
            m_9236_().m_254849_(this, this.m_20185_() + 2, this.m_20186_(), this.m_20189_(), 4.0F, Level.ExplosionInteraction.BLOCK);
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_() - 2, 4.0F, Level.ExplosionInteraction.BLOCK);
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_() + 2, 4.0F, Level.ExplosionInteraction.BLOCK);
        }
    }

    @Override
    public ItemStack getStack() {
        // Returns a fresh stack on every call.
        return new ItemStack(EAItemInit.MISSILE_SUMMON.get());
    }
}
