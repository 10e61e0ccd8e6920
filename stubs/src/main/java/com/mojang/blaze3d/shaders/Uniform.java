// Stand-in for the host (Minecraft 1.20.1): a shader uniform; none is made here (no shader program is read).
package com.mojang.blaze3d.shaders;

public class Uniform {
	public void m_5985_(float value) {}
}
