// Stand-in for the host (Minecraft 1.20.1): base of projectiles with an owner, shooting and hit dispatch.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private UUID ownerUUID;
	private Entity cachedOwner;
	private boolean leftOwner, hasBeenShot;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void m_5602_(Entity owner) {
		cachedOwner = owner;
		ownerUUID = owner == null ? null : owner.m_20148_();
	}

	public Entity m_19749_() {
		if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
		return ownerUUID == null ? null : (cachedOwner = m_9236_().getEntity(ownerUUID));
	}

	@Override
	public void m_8119_() {
		hasBeenShot = true;
		if (!leftOwner) leftOwner = checkLeftOwner();
		super.m_8119_();
	}

	private boolean checkLeftOwner() {
		Entity owner = m_19749_();
		// The host tests every pickable entity in this box against the owner's root vehicle, so a
		// projectile is not clear while near the owner's mount; here only the owner's box counts.
		return owner == null || !owner.getBoundingBox().intersects(getBoundingBox().expandTowards(m_20184_()).inflate(1.0));
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double spread = 0.0172275 * inaccuracy;
		Vec3 v = new Vec3(x, y, z).normalize().m_82520_(triangle(spread), triangle(spread), triangle(spread)).m_82490_(velocity);
		m_20256_(v);
		m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
		setXRot((float) Math.toDegrees(Math.atan2(v.f_82480_, v.horizontalDistance())));
	}

	private double triangle(double deviation) { return deviation * (f_19796_.m_188500_() - f_19796_.m_188500_()); }

	public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double rx = Math.toRadians(xRot), ry = Math.toRadians(yRot);
		m_6686_(-Math.sin(ry) * Math.cos(rx), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(ry) * Math.cos(rx), velocity, inaccuracy);
		Vec3 sv = shooter.m_20184_();
		m_20256_(m_20184_().m_82520_(sv.f_82479_, shooter.m_20096_() ? 0 : sv.f_82480_, sv.f_82481_));
	}

	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {}
	/**
	 * Empty here; the host's block hit tells the hit block through its onProjectileHit.
	 */
	protected void m_8060_(BlockHitResult result) {}

	protected boolean m_5603_(Entity e) {
		if (e.isSpectator() || !e.m_6084_() || !e.m_6087_()) return false;
		Entity owner = m_19749_();
		return owner == null || leftOwner || e != owner;
	}

	protected void m_37283_() {
		Vec3 v = m_20184_();
		setXRot((float) Math.toDegrees(Math.atan2(v.f_82480_, v.horizontalDistance())));
		m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
		if (leftOwner) tag.m_128379_("LeftOwner", true);
		tag.m_128379_("HasBeenShot", hasBeenShot);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner")) ownerUUID = tag.m_128342_("Owner");
		leftOwner = tag.m_128471_("LeftOwner");
		hasBeenShot = tag.m_128471_("HasBeenShot");
	}
}
