// Stand-in for the host (Minecraft 1.20.1): the texture manager, keeping the textures made ready.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public final Set<ResourceLocation> loaded = new LinkedHashSet<>();

	public void m_174784_(ResourceLocation location) { loaded.add(location); }
}
