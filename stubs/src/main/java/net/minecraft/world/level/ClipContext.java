// Stand-in for the host (Minecraft 1.20.1): the segment and shape rules of a block ray trace.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from, to;
	private final Block block;

	/**
	 * Fluid mode and entity are dropped here, while Minecraft keeps both for the trace.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from; this.to = to; this.block = block;
	}

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }
	public Block getBlock() { return block; }

	public enum Block { COLLIDER }
	public enum Fluid { NONE }
}
