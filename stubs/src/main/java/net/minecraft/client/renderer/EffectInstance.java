// Stand-in for the host (Minecraft 1.20.1): a shader program with its uniforms by name.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import java.util.HashMap;
import java.util.Map;

public class EffectInstance {
	public final Map<String, Uniform> uniforms = new HashMap<>();

	public Uniform m_108952_(String name) { return uniforms.get(name); }
}
