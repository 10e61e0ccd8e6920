// Stand-in for the host (Minecraft 1.20.1): a post effect read from its JSON file (throws when the file is missing); draws nothing.
package net.minecraft.client.renderer;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain implements AutoCloseable {
	// Read by the mod's PostProcessShaderManager.getPostPasses; no chain the mod ships has passes.
	private final List<PostPass> passes = new ArrayList<>();

	public PostChain(TextureManager textureManager, ResourceManager resourceManager, RenderTarget screenTarget, ResourceLocation location) throws IOException {
		Resource resource = resourceManager.m_213713_(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
		// The mod's chains list no targets and no passes, so only the object itself is read.
		try (Reader reader = new InputStreamReader(resource.m_215507_())) {
			JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public void m_110025_(int width, int height) {
	}

	public void m_110023_(float partialTick) {
	}

	@Override
	public void close() {}
}
