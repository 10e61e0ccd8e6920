// Stand-in for the host (Minecraft 1.20.1): the item model properties registered per item.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static void m_174570_(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
	}

	/**
	 * Only per-item registrations are looked up here, while Minecraft checks its generic
	 * properties first; an unknown name gives null.
	 */
	public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
		return PROPERTIES.getOrDefault(item, Map.of()).get(name);
	}

	// Host-internal: each item's registered property names.
	public static Map<Item, java.util.Set<ResourceLocation>> names() {
		Map<Item, java.util.Set<ResourceLocation>> names = new java.util.LinkedHashMap<>();
		PROPERTIES.forEach((item, properties) -> names.put(item, properties.keySet()));
		return names;
	}
}
