// Stand-in for Forge: the registry implementation (insertion-ordered).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	private final Set<ResourceLocation> replaced = new LinkedHashSet<>();

	public ForgeRegistry(String name) { this.name = name; }

	@Override
	public synchronized void register(ResourceLocation key, V value) {
		V old = entries.put(key, value);
		if (old != null) { keys.remove(old); replaced.add(key); }
		keys.put(value, key);
	}

	@Override public ResourceLocation getKey(V value) { return keys.get(value); }
	@Override public V getValue(ResourceLocation key) { return entries.get(key); }
	@Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
	@Override public Collection<V> getValues() { return Collections.unmodifiableCollection(new ArrayList<>(entries.values())); }
	@Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(entries.keySet())); }
	@Override public Iterator<V> iterator() { return getValues().iterator(); }
	@Override public String name() { return name; }
	// Host-internal: the ids whose first entry a later one replaced.
	public Set<ResourceLocation> replacedKeys() { return Collections.unmodifiableSet(replaced); }
	@Override public String toString() { return "ForgeRegistry[" + name + "]"; }
}
