// Stand-in for the host (Minecraft 1.20.1): loot tables read from data/<ns>/loot_tables/<path>.json on the classpath (missing ones are empty).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * Tables load lazily from the classpath and stay cached; unlike Minecraft, which logs and skips
 * bad JSON, this throws.
 */
public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new ConcurrentHashMap<>();

	public LootTable m_278676_(ResourceLocation id) { return tables.computeIfAbsent(id, LootDataManager::read); }

	private static LootTable read(ResourceLocation id) {
		String path = "data/" + id.namespace() + "/loot_tables/" + id.path() + ".json";
		try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
			return in == null ? LootTable.EMPTY : new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't read loot table " + path, e);
		}
	}
}
