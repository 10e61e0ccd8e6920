// Stand-in for the host (Minecraft 1.20.1): hit detection of moving entities against blocks and entities.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	private ProjectileUtil() {}

	public static HitResult m_278158_(Entity e, Predicate<Entity> filter) {
		Vec3 motion = e.m_20184_(), from = e.position();
		Vec3 to = from.add(motion);
		Level level = e.m_9236_();
		HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
		if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
		HitResult entityHit = m_37304_(level, e, from, to, e.getBoundingBox().expandTowards(motion).inflate(1.0), filter);
		return entityHit != null ? entityHit : hit;
	}

	public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
		double best = Double.MAX_VALUE;
		Entity found = null;
		Vec3 foundAt = null;
		for (Entity target : level.getEntities(shooter, box, filter)) {
			AABB bb = target.getBoundingBox().inflate(0.3);
			double[] h = bb.clipFace(from, to);
			if (h == null || h[1] < 0) continue; // as the host's AABB.clip: a start inside the box or no motion is no hit
			Vec3 at = from.add(to.subtract(from).m_82490_(h[0]));
			double d = from.distanceToSqr(at);
			if (d < best) { best = d; found = target; foundAt = at; }
		}
		return found == null ? null : new EntityHitResult(found, foundAt);
	}
}
