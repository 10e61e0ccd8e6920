// Stand-in for the host (Minecraft 1.20.1): a render type, known by its name and texture; cached per texture as the host does.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
	private static final Map<String, RenderType> CACHE = new HashMap<>();
	public final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		super(name, () -> {}, () -> {});
		this.texture = texture;
	}

	private static RenderType of(String name, ResourceLocation texture) {
		return CACHE.computeIfAbsent(name + "|" + texture, key -> new RenderType(name, texture));
	}

	public static RenderType m_110458_(ResourceLocation texture) { return m_110443_(texture, true); }

	public static RenderType m_110443_(ResourceLocation texture, boolean outline) {
		return of(outline ? "entity_cutout_no_cull" : "entity_cutout_no_cull_no_outline", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture) { return of("eyes", texture); }

	public static RenderType m_110463_() { return of("cutout", null); }

	/**
	 * The format, mode, buffer size and flags are dropped here, unlike Minecraft.
	 */
	public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new RenderType(name, state.texture.texture);
	}

	@Override
	public String toString() { return f_110133_ + (texture == null ? "" : "[" + texture + "]"); }

	public static final class CompositeState {
		final EmptyTextureStateShard texture;

		private CompositeState(EmptyTextureStateShard texture) { this.texture = texture; }

		public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }

		public static class CompositeStateBuilder {
			private EmptyTextureStateShard texture = new EmptyTextureStateShard(null);

			/**
			 * Every builder setter but the texture one ignores its argument in this stub, so a
			 * composite state keeps only its texture, unlike Minecraft, which keeps each shard.
			 */
			public CompositeStateBuilder m_173292_(ShaderStateShard shader) { return this; }

			public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) { this.texture = texture; return this; }

			public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) { return this; }

			public CompositeStateBuilder m_110661_(CullStateShard cull) { return this; }

			public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) { return this; }

			public CompositeStateBuilder m_110677_(OverlayStateShard overlay) { return this; }

			public CompositeStateBuilder m_110669_(LayeringStateShard layering) { return this; }

			public CompositeState m_110691_(boolean affectsOutline) { return new CompositeState(texture); }
		}
	}
}
