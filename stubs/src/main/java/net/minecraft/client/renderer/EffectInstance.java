// Stand-in for the host (Minecraft 1.20.1): a shader program; no program is read here, so it has no uniforms.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;

public class EffectInstance {
	public Uniform m_108952_(String name) { return null; }
}
