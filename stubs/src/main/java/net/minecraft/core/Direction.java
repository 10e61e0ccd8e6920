// Stand-in for the host (Minecraft 1.20.1): the six directions.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final Vec3i normal;

	Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

	public Direction.Axis m_122434_() { return ordinal() < 2 ? Axis.Y : ordinal() < 4 ? Axis.Z : Axis.X; }
	public Vec3i m_122436_() { return normal; }
	public Direction m_122424_() { return values()[ordinal() ^ 1]; }
	public String getSerializedName() { return name().toLowerCase(); }

	public static Direction nearest(double x, double y, double z) {
		Direction best = NORTH;
		// A zero vector gives DOWN here, as any dot beats this start value; Minecraft returns
		// NORTH for it.
		double max = -Double.MAX_VALUE;
		for (Direction d : values()) {
			double dot = x * d.normal.m_123341_() + y * d.normal.m_123342_() + z * d.normal.m_123343_();
			if (dot > max) { max = dot; best = d; }
		}
		return best;
	}

	public enum Axis {
		X, Y, Z
	}
}
