/*
 * A payload projectile that reuses the PayloadEntity motion and hit checks each m_8119_ call, adds
 * a one-particle trail while m_9236_().f_46443_ is true, and raises the m_146908_ value by 0.1 on
 * each call. When a hit reaches m_6532_ and f_46443_ is false, it triggers one m_254849_ blast of
 * strength 4.0 at its position. getStack hands out a SHELL_SUMMON stack.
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

public class ArtilleryShellEntity extends PayloadEntity {

    public ArtilleryShellEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }

    public ArtilleryShellEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn, double x, double y, double z) {
        super(entityType, worldIn, x, y, z);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) {
            // Random sign from m_188499_ times an m_188501_ magnitude, scaled by 0.05, so the
            // trail drifts a little to either side; tailZ is built the same way.
            float tailX = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            float tailZ = (f_19796_.m_188499_() ? f_19796_.m_188501_() : -f_19796_.m_188501_()) * 0.05F;
            // Placed one block above the entity, with the random sideways drift and a fixed 0.25
            // upward component.
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), tailX, 0.25, tailZ);
        }

        float rotationSpeed = 0.1F;
        // Adds 0.1 per call, so 20 calls add 2.0.
        this.m_146922_(this.m_146908_() + rotationSpeed);
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        // Ignores pose and dimensions and returns the absolute y plus 0.5, so the result grows
        // with height.
        return (float) (this.m_20186_() + 0.5);
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The parent discards the entity first; the blast below still uses the position it had at
        // impact.
        super.m_6532_(result);

        if (!m_9236_().f_46443_) {
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0F, Level.ExplosionInteraction.BLOCK);
        }
    }

    @Override
    public ItemStack getStack() {
        // Builds a new stack on every call.
        return new ItemStack(EAItemInit.SHELL_SUMMON.get());
    }
}
