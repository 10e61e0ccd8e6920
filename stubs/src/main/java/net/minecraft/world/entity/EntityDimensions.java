// Stand-in for the host (Minecraft 1.20.1): width and height of an entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
	public final float width, height;

	public EntityDimensions(float width, float height) { this.width = width; this.height = height; }

	public AABB makeBoundingBox(Vec3 p) {
		double w = width / 2.0;
		return new AABB(p.f_82479_ - w, p.f_82480_, p.f_82481_ - w, p.f_82479_ + w, p.f_82480_ + height, p.f_82481_ + w);
	}
}
