// Stand-in for the host (Minecraft 1.20.1): namespaced id "namespace:path".
package net.minecraft.resources;

import javax.annotation.Nullable;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace, path;

	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
		// Throws IllegalArgumentException here; Minecraft throws ResourceLocationException, a
		// RuntimeException outside that type.
		if (!this.namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + this.namespace + ":" + path);
	}

	public ResourceLocation(String id) {
		this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
	}

	@Nullable
	public static ResourceLocation m_135820_(String id) {
		try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; }
	}

	public ResourceLocation m_266382_(String suffix) { return new ResourceLocation(namespace, path + suffix); }
	public String namespace() { return namespace; }
	public String path() { return path; }
	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	@Override public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
