// Stand-in for the host (Minecraft 1.20.1): loot table: pools with rolls (number or uniform), item entries by weight (other entries roll nothing), set_count.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject());
	private final JsonObject json;

	public LootTable(JsonObject json) { this.json = json; }

	public List<ItemStack> m_287195_(LootParams params) {
		List<ItemStack> out = new ArrayList<>();
		roll(params.getRandom(), out);
		return out;
	}

	private void roll(RandomSource random, List<ItemStack> out) {
		if (!json.has("pools")) return;
		for (JsonElement p : json.getAsJsonArray("pools")) {
			JsonObject pool = p.getAsJsonObject();
			List<JsonObject> entries = new ArrayList<>();
			int total = 0;
			for (JsonElement e : pool.getAsJsonArray("entries")) {
				entries.add(e.getAsJsonObject());
				total += weight(e.getAsJsonObject());
			}
			for (int r = count(pool.get("rolls"), random); r > 0 && total > 0; r--) {
				int pick = random.m_188503_(total);
				for (JsonObject entry : entries) if ((pick -= weight(entry)) < 0) { add(entry, random, out); break; }
			}
		}
	}

	private static void add(JsonObject entry, RandomSource random, List<ItemStack> out) {
		if (!entry.get("type").getAsString().equals("minecraft:item")) return;
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
		if (item == null) return;
		ItemStack stack = new ItemStack(item);
		if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
			JsonObject fn = f.getAsJsonObject();
			if (fn.get("function").getAsString().equals("minecraft:set_count"))
				stack.setCount((fn.has("add") && fn.get("add").getAsBoolean() ? stack.getCount() : 0) + count(fn.get("count"), random));
		}
		if (!stack.m_41619_()) out.add(stack);
	}

	private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

	private static int count(JsonElement n, RandomSource random) {
		if (n == null) return 1;
		if (n.isJsonPrimitive()) return Math.round(n.getAsFloat());
		JsonObject o = n.getAsJsonObject();
		int min = (int) Math.floor(o.get("min").getAsFloat()), max = (int) Math.floor(o.get("max").getAsFloat());
		return max <= min ? min : min + random.m_188503_(max - min + 1);
	}
}
