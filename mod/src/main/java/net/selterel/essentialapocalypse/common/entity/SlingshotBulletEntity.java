/*
 * A projectile that carries an item stack in synced entity data and moves itself each tick with
 * its own drag and gravity. Any non-missing hit that is not handled specially and not cancelled by
 * Forge goes to m_6532_. On the server, that sends event byte 3, plays a sound and calls
 * m_146870_. Receiving byte 3 bursts eight item particles built from the carried stack. Entity
 * hits deal damage chosen by the carried item, and the stack and crit flag round-trip through NBT
 * under "Item" and "Crit".
 */
package net.selterel.essentialapocalypse.common.entity;

import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class SlingshotBulletEntity extends Projectile implements ItemSupplier {
    /**
     * Not part of the synced entity data; it is saved under "Crit" and drives the trail particles
     * in m_8119_.
     */
    private boolean critical;
    /**
     * Registered with an empty stack in m_8097_; getItemRaw reads it and setItem writes it.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(SlingshotBulletEntity.class, EntityDataSerializers.f_135033_);

    public SlingshotBulletEntity(EntityType<? extends SlingshotBulletEntity> entityType, Level level) {
        super(entityType, level);
    }

    protected SlingshotBulletEntity(EntityType<? extends SlingshotBulletEntity> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    public SlingshotBulletEntity(LivingEntity living, Level level) {
        // Starts at the shooter's x and z, 0.1 below m_20188_, and records the shooter through
        // m_5602_.
        this(EAEntityInit.SLINGSHOT_BULLET.get(), living.m_20185_(), living.m_20188_() - 0.1F, living.m_20189_(), level);
        this.m_5602_(living);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack itemStack = this.getItemRaw();
        // An empty stack writes no "Item" key at all.
        if (!itemStack.m_41619_()) {
            tag.m_128365_("Item", itemStack.m_41739_(new CompoundTag()));
        }
        tag.m_128379_("Crit", this.critical);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ItemStack itemStack = ItemStack.m_41712_(tag.m_128469_("Item"));
        // setItem skips a plain default-item stack, so loading one leaves the synced data
        // unchanged.
        this.setItem(itemStack);
        this.setCritical(tag.m_128471_("Crit"));
    }

    public void setCritical(boolean bool) {
        this.critical = bool;
    }

    public boolean getCritical() {
        return this.critical;
    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        // An empty synced stack falls back to a fresh default-item stack. This is why getDamage
        // returns 4 for a bullet whose stack was never set.
        return itemStack.m_41619_() ? new ItemStack(this.getDefaultItem()) : itemStack;
    }

    public void setItem(ItemStack stack) {
        // Stores only stacks that differ from the default item or for which m_41782_ is true, and
        // stores them as m_255036_(1).
        if (!stack.m_150930_(this.getDefaultItem()) || stack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, stack.m_255036_(1));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 delta = this.m_20184_();
        double deltaX = delta.f_82479_;
        double deltaY = delta.f_82480_;
        double deltaZ = delta.f_82481_;
        // Spawns four particles at quarter steps along this tick's motion. For example, i = 2
        // places one at position + delta * 0.5.
        if (this.critical) {
            for(int i = 0; i < 4; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123797_, this.m_20185_() + deltaX * i / 4.0F, this.m_20186_() + deltaY * i / 4.0F, this.m_20189_() + deltaZ * i / 4.0F, -deltaX, -deltaY + 0.2, -deltaZ);
            }
        }

        HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        boolean handled = false;
        // The two checked block types bypass impact handling. The first calls m_20221_ with the
        // position; the second hands the bullet to the gateway block entity only when m_59940_
        // allows it. Both mark the hit as handled.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = ((BlockHitResult)hitResult).m_82425_();
            BlockState blockState = this.m_9236_().m_8055_(blockPos);
            if (blockState.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockPos);
                handled = true;
            } else if (blockState.m_60713_(Blocks.f_50446_)) {
                BlockEntity blockEntity = this.m_9236_().m_7702_(blockPos);
                if (blockEntity instanceof TheEndGatewayBlockEntity theEndGatewayBlockEntity) {
                    if (TheEndGatewayBlockEntity.m_59940_(this)) {
                        TheEndGatewayBlockEntity.m_155828_(this.m_9236_(), blockPos, blockState, this, theEndGatewayBlockEntity);
                    }
                }
                handled = true;
            }
        }

        // Impact runs only when something was hit, it was not handled above, and the Forge impact
        // event was not cancelled.
        if (hitResult.m_6662_() != HitResult.Type.MISS && !handled && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
            this.m_6532_(hitResult);
        }

        this.m_20101_();
        // Motion is re-read after impact handling, and the next position is the current position
        // plus that motion.
        Vec3 motion = this.m_20184_();
        double nextX = this.m_20185_() + motion.f_82479_;
        double nextY = this.m_20186_() + motion.f_82480_;
        double nextZ = this.m_20189_() + motion.f_82481_;
        this.m_37283_();

        // Drag is 0.8 when m_20069_ is true and 0.99 otherwise. A motion of (1, 0, 0) becomes
        // (0.8, 0, 0) or (0.99, 0, 0). Unless m_20068_ is true, 0.03 is then taken from y, giving
        // y = -0.03.
        float drag;
        if (this.m_20069_()) {
            for(int i = 0; i < 4; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123795_, nextX - motion.f_82479_ * 0.25F, nextY - motion.f_82480_ * 0.25F, nextZ - motion.f_82481_ * 0.25F, motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
            drag = 0.8F;
        } else {
            drag = 0.99F;
        }

        this.m_20256_(motion.m_82490_(drag));
        if (!this.m_20068_()) {
            Vec3 scaledMotion = this.m_20184_();
            this.m_20334_(scaledMotion.f_82479_, scaledMotion.f_82480_ - this.getGravity(), scaledMotion.f_82481_);
        }

        // The new position uses the motion from before drag and gravity, so those changes only
        // take effect on the next tick.
        this.m_6034_(nextX, nextY, nextZ);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        float damage = getDamage();
        entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damage);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Gated so only one side sends event 3, plays the sound and calls m_146870_. Pitch is half
        // a random float plus 0.75, so a float in [0, 1) gives [0.75, 1.25).
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_5496_(SoundEvents.f_12442_, 1.0F, this.f_19796_.m_188501_() / 2.0F + 0.75F);
            this.m_146870_();
        }
    }

    protected float getGravity() {
        return 0.03F;
    }

    protected Item getDefaultItem() {
        return Items.f_42749_;
    }

    private ParticleOptions getParticle() {
        ItemStack itemStack = this.m_7846_();
        return new ItemParticleOption(ParticleTypes.f_123752_, itemStack);
    }

    /**
     * Id 3 is the byte sent from m_6532_; any other id does nothing here.
     */
    public void m_7822_(byte id) {
        if (id == 3) {
            ParticleOptions particleOptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleOptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.randomF(true), this.randomF(true), this.randomF(true));
            }
        }

    }

    private float randomF(boolean negative) {
        // Yields up to 0.2. With negative set, the sign flips whenever the random boolean is
        // false, so each velocity axis falls between about -0.2 and 0.2.
        float value = this.f_19796_.m_188501_() / 5.0F;
        if (negative) {
            value *= this.f_19796_.m_188499_() ? 1.0F : -1.0F;
        }

        return value;
    }

    private float getDamage() {
        Item item = this.m_7846_().m_41720_();
        // Only the default item deals damage; a bullet carrying any other item hits for 0.
        if (item == Items.f_42749_) {
            return 4.0F;
        }
        return 0.0F;
    }
}
