// Stand-in for the host (Minecraft 1.20.1): rotation axes (a rotation is kept as axis and angle).
package com.mojang.math;

@FunctionalInterface
public interface Axis {
	Axis f_252529_ = angle -> new Rotation(1, 0, 0, angle);
	Axis f_252436_ = angle -> new Rotation(0, 1, 0, angle);
	Axis f_252403_ = angle -> new Rotation(0, 0, 1, angle);

	Rotation rotation(float radians);

	default Rotation m_252977_(float degrees) { return rotation(degrees * (float) (Math.PI / 180.0)); }

	record Rotation(float x, float y, float z, float angle) {}
}
