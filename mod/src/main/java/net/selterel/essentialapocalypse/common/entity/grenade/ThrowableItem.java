package net.selterel.essentialapocalypse.common.entity.grenade;

import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

/**
 * Thrown item that moves by its own motion and gravity, bounces off blocks when told to, and once
 * it has lived its max life (in ticks) calls onDeath and removes itself.
 */
public abstract class ThrowableItem extends Projectile implements IEntityAdditionalSpawnData {

	/**
	 * Empty stack until setItem is called.
	 */
	private ItemStack item = ItemStack.f_41583_;
	/**
	 * False unless set. A block hit then stops all motion.
	 */
	private boolean shouldBounce;
	/**
	 * Default pull per tick. Every grenade shown sets 0.05 instead.
	 */
	private float gravityVelocity = 0.03F;
	/**
	 * Zero unless a constructor or the spawn data sets it.
	 */
	private int maxLife;

	public ThrowableItem(EntityType<? extends ThrowableItem> entityType, Level worldIn) {
		super(entityType, worldIn);
	}

	public ThrowableItem(EntityType<? extends ThrowableItem> entityType, Level world, LivingEntity owner) {
		this(entityType, world);
		// Starts just below the thrower's eyes; the thrower becomes the owner.
		this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
		this.m_5602_(owner);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		HitResult result = ProjectileUtil.m_278158_(this, this::m_5603_);
		// A canceled Forge impact event counts as no hit, so the item keeps flying.
		boolean hit = result.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, result);
		if (hit) {
			this.m_6532_(result);
		}
		// A block hit has already put it at the point of impact.
		if (!hit || result.m_6662_() != HitResult.Type.BLOCK) {
			Vec3 motion = this.m_20184_();
			this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
		}
		this.m_20101_();
		this.m_37283_();

		// Drag first, then gravity, as the payloads do.
		Vec3 motion = this.m_20184_().m_82490_(this.m_20069_() ? 0.8D : 0.99D);
		// For example, a vertical speed of 1.0 with gravity 0.05 becomes 0.99 - 0.05 = 0.94, or
		// 0.8 - 0.05 = 0.75 with the 0.8 factor.
		this.m_20334_(motion.f_82479_, motion.f_82480_ - (this.m_20068_() ? 0.0D : this.gravityVelocity), motion.f_82481_);

		// Only the server ends the life. Because the check is >=, it ends on the first tick the
		// counter reaches maxLife.
		if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.maxLife) {
			// onDeath runs before removal, so it can still use the position and level.
			this.onDeath();
			this.m_146870_();
		}
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (result instanceof BlockHitResult blockResult) {
			Vec3 motion = this.m_20184_();
			Vec3 location = result.m_82450_();
			// Snaps to the impact point before the motion is changed.
			this.m_6034_(location.f_82479_, location.f_82480_, location.f_82481_);
			if (this.shouldBounce) {
				// The speed across the face that was hit turns around; half the speed is kept.
				Direction.Axis axis = blockResult.m_82434_().m_122434_();
				// For example, motion (0.4, -0.6, 0) hitting a floor becomes (0.2, 0.3, 0).
				this.m_20334_(motion.f_82479_ * (axis == Direction.Axis.X ? -0.5D : 0.5D),
						motion.f_82480_ * (axis == Direction.Axis.Y ? -0.5D : 0.5D),
						motion.f_82481_ * (axis == Direction.Axis.Z ? -0.5D : 0.5D));
			} else {
				// Without bounce the item stops, though drag and gravity are applied again later
				// in the same tick.
				this.m_20334_(0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * Called once when the life is up, on the server.
	 */
	public void onDeath() {
	}

	public ItemStack getItem() {
		return this.item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setShouldBounce(boolean shouldBounce) {
		this.shouldBounce = shouldBounce;
	}

	public void setGravityVelocity(float gravityVelocity) {
		this.gravityVelocity = gravityVelocity;
	}

	public int getMaxLife() {
		return this.maxLife;
	}

	public void setMaxLife(int maxLife) {
		this.maxLife = maxLife;
	}

	// The spawn packet carries the extra spawn data to the client.
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet is what makes writeSpawnData and readSpawnData run.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The client copy needs the same flight settings, life and item; read in the same order.
	 */
	@Override
	public void writeSpawnData(FriendlyByteBuf buffer) {
		buffer.writeBoolean(this.shouldBounce);
		buffer.writeFloat(this.gravityVelocity);
		buffer.writeInt(this.maxLife);
		// The item goes last, and readSpawnData reads the fields in this same order.
		buffer.m_130055_(this.item);
	}

	@Override
	public void readSpawnData(FriendlyByteBuf buffer) {
		this.shouldBounce = buffer.readBoolean();
		this.gravityVelocity = buffer.readFloat();
		this.maxLife = buffer.readInt();
		this.item = buffer.m_130267_();
	}
}
