// Stand-in for the Curios API: curio renderers by item.
package top.theillusivec4.curios.api.client;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
	private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new LinkedHashMap<>();
	private static final Map<Item, ICurioRenderer> LOADED = new HashMap<>();

	public static void register(Item item, Supplier<ICurioRenderer> renderer) { RENDERERS.put(item, renderer); }

	public static Optional<ICurioRenderer> getRenderer(Item item) {
		Supplier<ICurioRenderer> supplier = RENDERERS.get(item);
		return supplier == null ? Optional.empty() : Optional.of(LOADED.computeIfAbsent(item, i -> supplier.get()));
	}

	// Host-internal: the items with a registered renderer, in registration order.
	public static Set<Item> items() { return Collections.unmodifiableSet(RENDERERS.keySet()); }
}
