// Stand-in for the host (Minecraft 1.20.1): a post effect read from its JSON (passes with their uniforms); draws nothing.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.shaders.Uniform;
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
	private final List<PostPass> passes = new ArrayList<>();

	public PostChain(TextureManager textureManager, ResourceManager resourceManager, RenderTarget screenTarget, ResourceLocation location) throws IOException {
		// Shader files are art only the real client ships; without one the chain has no passes (it draws nothing anyway).
		Resource resource = resourceManager.m_213713_(location).orElse(null);
		if (resource == null) return;
		try (Reader reader = new InputStreamReader(resource.m_215507_())) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			if (json.has("passes")) for (JsonElement element : json.getAsJsonArray("passes")) {
				JsonObject pass = element.getAsJsonObject();
				PostPass postPass = new PostPass(pass.get("name").getAsString());
				if (pass.has("uniforms")) for (JsonElement u : pass.getAsJsonArray("uniforms")) {
					JsonObject uniform = u.getAsJsonObject();
					List<JsonElement> values = uniform.getAsJsonArray("values").asList();
					Uniform value = new Uniform(uniform.get("name").getAsString(), values.size());
					for (int i = 0; i < values.size(); i++) value.values[i] = values.get(i).getAsFloat();
					postPass.m_110074_().uniforms.put(value.name, value);
				}
				passes.add(postPass);
			}
		}
	}

	public void m_110025_(int width, int height) {
	}

	public void m_110023_(float partialTick) {
	}

	@Override
	public void close() {}
}
