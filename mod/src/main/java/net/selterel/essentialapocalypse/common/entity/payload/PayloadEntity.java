/*
 * Abstract projectile base that does its own ballistic step in m_8119_. After super, it ray-traces
 * with ProjectileUtil.m_278158_ filtered by m_5603_. Any non-miss result that
 * ForgeEventFactory.onProjectileImpact does not cancel goes to m_6532_, which discards the entity
 * by default. It then computes the next position from the current motion, scales the motion by
 * drag, subtracts getGravity unless m_20068_ is set, and moves the entity. Subclasses extend
 * m_6532_ (calling super first), and can override getGravity and getStack.
 */
package net.selterel.essentialapocalypse.common.entity.payload;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class PayloadEntity extends Projectile {

    public PayloadEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }

    public PayloadEntity(EntityType<? extends PayloadEntity> entityType, Level worldIn, double x, double y, double z) {
        super(entityType, worldIn);
        this.m_6034_(x, y, z);
    }

    @Override
    public boolean m_6783_(double distance)
    {
        // Returns true for any distance.
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Check for impacts
        HitResult rayTraceResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        // A true return from onProjectileImpact skips the handler. Either way, the movement below
        // still runs in the same call, even after a discard.
        if (rayTraceResult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, rayTraceResult))
            this.m_6532_(rayTraceResult);

        // Update the entity position and movement vector
        this.m_20101_();
        Vec3 oldMovement = this.m_20184_();
        // The next position uses the motion from before drag and gravity, so those only affect the
        // following call. With y=64 and y-motion -1, newPosY is 63 and the stored y-motion becomes
        // -0.99-0.04=-1.03.
        double newPosX = this.m_20185_() + oldMovement.f_82479_;
        double newPosY = this.m_20186_() + oldMovement.f_82480_;
        double newPosZ = this.m_20189_() + oldMovement.f_82481_;

        // Called after the next position is computed but before it is applied.
        this.m_37283_();

        float liquidDrag = 0.8F;
        // Uses 0.8 while m_20069_ is true, otherwise 0.99.
        float newTotalDrag = this.m_20069_() ? liquidDrag : 0.99F;

        // Generate bubbles if this is in water
        if (this.m_20069_()) {
            // Four particles at one point, a quarter of the old motion behind the new position,
            // each using the old motion as its velocity.
            for(int i = 0; i < 4; i++) {
                float bubbleOffset = 0.25F;
                this.m_9236_().m_7106_(ParticleTypes.f_123795_,
                        newPosX - oldMovement.f_82479_ * bubbleOffset,
                        newPosY - oldMovement.f_82480_ * bubbleOffset,
                        newPosZ - oldMovement.f_82481_ * bubbleOffset,
                        oldMovement.f_82479_, oldMovement.f_82480_, oldMovement.f_82481_);
            }
        }

        // Set new movement vector and apply gravity
        this.m_20256_(oldMovement.m_82490_(newTotalDrag));

        // Gravity is subtracted after drag, so it is not damped in the same call.
        if (!this.m_20068_())
        {
            Vec3 updatedMovement = this.m_20184_();
            this.m_20334_(updatedMovement.f_82479_, updatedMovement.f_82480_ - this.getGravity(), updatedMovement.f_82481_);
        }

        // Set the entity in the new location
        this.m_6034_(newPosX, newPosY, newPosZ);
    }

    @Override
    protected void m_6532_(HitResult result) {
        // Default hit handling only discards; subclasses call this through super before adding
        // effects.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    protected float getGravity() {
        // Amount taken off the y-motion per call when m_20068_ is false; subclasses can override
        // it.
        return 0.04F;
    }

    /**
     * By default returns ItemStack.f_41583_; each subclass shown overrides it.
     */
    public ItemStack getStack() { return ItemStack.f_41583_; }

}
