// Stand-in for the host (Minecraft 1.20.1): an entity in a level.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
	private final EntityType<?> type;
	private final Level level;
	protected UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	public double xo, yo, zo;
	private float yRot, xRot;
	public int f_19797_;
	public int f_19802_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData entityData;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private AABB bb;
	private Pose pose = Pose.STANDING;
	private RemovalReason removalReason;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	protected boolean onGround, wasTouchingWater;
	private boolean noGravity;

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.entityData = new SynchedEntityData(this);
		// Only the subclass's data is defined; Minecraft's Entity first defines its own entries,
		// such as the shared flags and air supply.
		m_8097_();
		dimensions = type.getDimensions();
		bb = dimensions.makeBoundingBox(position);
		eyeHeight = m_6380_(Pose.STANDING, dimensions);
		gatherCapabilities();
	}

	protected abstract void m_8097_();
	protected abstract void m_7378_(CompoundTag tag);
	protected abstract void m_7380_(CompoundTag tag);

	public void m_8119_() {}
	public Packet<ClientGamePacketListener> m_5654_() { return null; }

	public UUID m_20148_() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public SynchedEntityData m_20088_() { return entityData; }
	public DamageSources m_269291_() { return level.damageSources(); }
	public Component m_5446_() { return Component.m_237113_(getScoreboardName()); }
	/**
	 * Gives the type's id; Minecraft's scoreboard name for a non-player entity is its UUID string.
	 */
	public String getScoreboardName() { return type.getName(); }

	public Vec3 position() { return position; }
	public double m_20185_() { return position.f_82479_; }
	public double m_20186_() { return position.f_82480_; }
	public double m_20189_() { return position.f_82481_; }
	public int m_146903_() { return (int) Math.floor(m_20185_()); }
	public int m_146904_() { return (int) Math.floor(m_20186_()); }
	public int m_146907_() { return (int) Math.floor(m_20189_()); }
	public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
	public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.makeBoundingBox(position); }
	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z); xo = x; yo = y; zo = z;
		m_146922_(yRot); setXRot(xRot);
	}
	public void setOldPosAndRot() { xo = m_20185_(); yo = m_20186_(); zo = m_20189_(); }
	public AABB getBoundingBox() { return bb; }

	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 v) { deltaMovement = v; }
	public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void m_146922_(float y) { yRot = y; }
	public void setXRot(float x) { xRot = x; }
	/**
	 * Ignores partialTick; Minecraft interpolates from the previous tick's rotation.
	 */
	public Vec3 m_20252_(float partialTick) { return calculateViewVector(xRot, yRot); }
	protected static Vec3 calculateViewVector(float xRot, float yRot) {
		double x = Math.toRadians(xRot), y = Math.toRadians(-yRot);
		return new Vec3(Math.sin(y) * Math.cos(x), -Math.sin(x), Math.cos(y) * Math.cos(x));
	}

	public Pose m_20089_() { return pose; }
	public void setPose(Pose pose) { this.pose = pose; refreshDimensions(); }
	public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }
	public void refreshDimensions() { dimensions = m_6972_(pose); bb = dimensions.makeBoundingBox(position); eyeHeight = m_6380_(pose, dimensions); }
	protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.height * 0.85F; }
	public double m_20188_() { return m_20186_() + eyeHeight; }
	public Vec3 m_20299_(float partialTick) {
		double x = xo + (m_20185_() - xo) * partialTick, y = yo + (m_20186_() - yo) * partialTick, z = zo + (m_20189_() - zo) * partialTick;
		return new Vec3(x, y + eyeHeight, z);
	}

	public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
	public double m_20280_(Entity e) { return position.distanceToSqr(e.position); }

	public boolean m_20096_() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean m_20069_() { return wasTouchingWater; }
	public boolean m_20068_() { return noGravity; }
	public void m_20101_() {}
	public void m_20221_(BlockPos pos) {}
	public boolean isSpectator() { return false; }
	public boolean m_6087_() { return false; }
	public boolean m_6084_() { return !isRemoved(); }
	public boolean m_6783_(double distSqr) { double d = (bb.maxX - bb.minX + bb.maxY - bb.minY + bb.maxZ - bb.minZ) / 3 * 64; return distSqr < d * d; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public void m_7822_(byte id) {}

	/**
	 * Plays even for a silent entity; Minecraft skips silent ones.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, getSoundSource(), volume, pitch); }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	public void m_142687_(RemovalReason reason) {
		if (removalReason == null) removalReason = reason;
		invalidateCaps();
		stopRiding();
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
	}
	public boolean isRemoved() { return removalReason != null; }

	public List<Entity> m_20197_() { return List.copyOf(passengers); }
	public boolean m_20159_() { return vehicle != null; }
	public Entity m_20202_() { return vehicle; }
	public boolean startRiding(Entity v) {
		// Refuses while already riding; Minecraft dismounts first and mounts the new vehicle, and
		// refuses a vehicle that rides this entity.
		if (v == this || vehicle != null) return false;
		vehicle = v; v.passengers.add(this);
		return true;
	}
	public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }

	public enum RemovalReason { DISCARDED }
}
