// Stand-in for the host (Minecraft 1.20.1): a kind of statistic; one Stat instance per value.
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatType<T> {
	private final String name;
	private final Map<T, Stat<T>> stats = new ConcurrentHashMap<>();

	StatType(String name) { this.name = name; }

	public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
	@Override public String toString() { return name; }
}
