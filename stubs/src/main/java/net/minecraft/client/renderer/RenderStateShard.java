// Stand-in for the host (Minecraft 1.20.1): render state pieces; they set up nothing.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * The setup and clear runnables are dropped in this stub, so no shard sets up any render state,
 * unlike Minecraft, which runs them around each draw.
 */
public abstract class RenderStateShard {
	protected static final ShaderStateShard f_173111_ = new ShaderStateShard("rendertype_armor_cutout_no_cull");
	protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency");
	protected static final CullStateShard f_110110_ = new CullStateShard("no_cull");
	protected static final LightmapStateShard f_110152_ = new LightmapStateShard("lightmap");
	protected static final OverlayStateShard f_110154_ = new OverlayStateShard("overlay");
	protected static final LayeringStateShard f_110119_ = new LayeringStateShard("view_offset_z_layering");
	protected final String f_110133_;

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.f_110133_ = name; }

	@Override
	public String toString() { return f_110133_; }

	public static class ShaderStateShard extends RenderStateShard {
		ShaderStateShard(String name) { super(name, () -> {}, () -> {}); }
	}

	public static class EmptyTextureStateShard extends RenderStateShard {
		final ResourceLocation texture;

		EmptyTextureStateShard(ResourceLocation texture) { super("texture", () -> {}, () -> {}); this.texture = texture; }
	}

	public static class TextureStateShard extends EmptyTextureStateShard {
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super(texture); }
	}

	public static class TransparencyStateShard extends RenderStateShard {
		TransparencyStateShard(String name) { super(name, () -> {}, () -> {}); }
	}

	public static class CullStateShard extends RenderStateShard {
		CullStateShard(String name) { super(name, () -> {}, () -> {}); }
	}

	public static class LightmapStateShard extends RenderStateShard {
		LightmapStateShard(String name) { super(name, () -> {}, () -> {}); }
	}

	public static class OverlayStateShard extends RenderStateShard {
		OverlayStateShard(String name) { super(name, () -> {}, () -> {}); }
	}

	public static class LayeringStateShard extends RenderStateShard {
		LayeringStateShard(String name) { super(name, () -> {}, () -> {}); }
	}
}
