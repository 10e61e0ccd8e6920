// Stand-in for the host (Minecraft 1.20.1): a stack of 4x4 pose matrices (row-major).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/**
	 * Unlike the game's pose stack, each level keeps only one row-major 4x4 matrix and no normal
	 * matrix.
	 */
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
	}

	public void m_85836_() { poses.push(poses.peek().clone()); }

	public void m_85849_() { poses.pop(); }

	public void m_85837_(double x, double y, double z) {
		mul(new float[] {1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
	}

	public void m_85841_(float x, float y, float z) {
		mul(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
	}

	public void m_252781_(Axis.Rotation r) {
		float c = (float) Math.cos(r.angle()), s = (float) Math.sin(r.angle()), t = 1 - c, x = r.x(), y = r.y(), z = r.z();
		mul(new float[] {t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0, t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0,
				t * x * z - s * y, t * y * z + s * x, t * z * z + c, 0, 0, 0, 0, 1});
	}

	private void mul(float[] b) {
		float[] a = poses.peek(), r = new float[16];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++)
					r[i * 4 + j] += a[i * 4 + k] * b[k * 4 + j];
		System.arraycopy(r, 0, a, 0, 16);
	}

	public float[] last() { return poses.peek(); }
}
