// Stand-in for the host (Minecraft 1.20.1): a registry as seen through RegistryAccess (holders by key).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) { return new Holder.Reference<>(entry); }
}
