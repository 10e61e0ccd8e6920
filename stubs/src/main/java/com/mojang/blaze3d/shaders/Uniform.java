// Stand-in for the host (Minecraft 1.20.1): a shader uniform keeping the values set on it.
package com.mojang.blaze3d.shaders;

public class Uniform {
	public final String name;
	public final float[] values;

	public Uniform(String name, int count) {
		this.name = name;
		this.values = new float[count];
	}

	public void m_5985_(float value) { values[0] = value; }
}
