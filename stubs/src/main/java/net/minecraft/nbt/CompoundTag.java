// Stand-in for the host (Minecraft 1.20.1): NBT compound as a typed map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128405_(String key, int value) { values.put(key, value); }
	public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	/**
	 * A UUID is stored as one value here, not as Minecraft's int array.
	 */
	public void m_128362_(String key, UUID value) { values.put(key, value); }
	public void m_128365_(String key, Tag value) { values.put(key, value); }
	public void putByte(String key, byte value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }

	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public boolean m_128471_(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
	/**
	 * A missing key gives null here, where Minecraft throws.
	 */
	public UUID m_128342_(String key) { return (UUID) values.get(key); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

	public Object get(String key) { return values.get(key); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void m_128473_(String key) { values.remove(key); }
	public Set<String> keys() { return values.keySet(); }
	public boolean isEmpty() { return values.isEmpty(); }

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.copy() : v));
		return c;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
