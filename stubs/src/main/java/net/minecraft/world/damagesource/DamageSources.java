// Stand-in for the host (Minecraft 1.20.1): factory of damage sources; source(key, direct, causing) for any type.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
	public DamageSources(RegistryAccess registryAccess) {}

	public DamageSource source(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(new Holder.Reference<>(type), direct, causing); }
	public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return source(DamageTypes.f_268739_, projectile, thrower); }
}
