// Stand-in for the host (Minecraft 1.20.1): tag key; members read from data/<ns>/tags/<dir>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
	private static final Map<String, String> DIRS = Map.of("item", "items", "block", "blocks", "entity_type", "entity_types", "fluid", "fluids", "game_event", "game_events");

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

	/**
	 * Membership here comes straight from classpath JSON, cached once per file and never reloaded;
	 * Minecraft binds tags from the loaded data packs, rebinds them on reload, and tests them
	 * through holders.
	 */
	public boolean contains(ResourceLocation id) { return id != null && members(DIRS.getOrDefault(registry.location().path(), registry.location().path()), location, new HashSet<>()).contains(id); }

	private static Set<ResourceLocation> members(String dir, ResourceLocation tag, Set<ResourceLocation> visiting) {
		String path = "data/" + tag.namespace() + "/tags/" + dir + "/" + tag.path() + ".json";
		Set<ResourceLocation> cached = LOADED.get(path);
		if (cached != null || !visiting.add(tag)) return cached != null ? cached : Collections.emptySet();
		Set<ResourceLocation> out = new HashSet<>();
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
				try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
					for (JsonElement e : json.getAsJsonArray("values")) {
						String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (v.startsWith("#")) out.addAll(members(dir, new ResourceLocation(v.substring(1)), visiting));
						else out.add(new ResourceLocation(v));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't read tag " + path, e);
		}
		LOADED.put(path, out);
		return out;
	}
}
