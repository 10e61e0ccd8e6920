// Stand-in for the host (Minecraft 1.20.1): loot table: pools rolled a whole number of times, each roll one of the pool's item entries.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only whole-number rolls and entry names count, each entry equally likely; Minecraft also weighs
 * entries and applies conditions and functions.
 */
public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject());
	private final JsonObject json;

	public LootTable(JsonObject json) { this.json = json; }

	public List<ItemStack> m_287195_(LootParams params) {
		List<ItemStack> out = new ArrayList<>();
		RandomSource random = params.getRandom();
		if (!json.has("pools")) return out;
		for (JsonElement p : json.getAsJsonArray("pools")) {
			JsonObject pool = p.getAsJsonObject();
			List<JsonElement> entries = pool.getAsJsonArray("entries").asList();
			for (int r = pool.get("rolls").getAsInt(); r > 0 && !entries.isEmpty(); r--) {
				String name = entries.get(random.m_188503_(entries.size())).getAsJsonObject().get("name").getAsString();
				out.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name))));
			}
		}
		return out;
	}
}
