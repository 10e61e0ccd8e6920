// Stand-in for the host (Minecraft 1.20.1): a source of damage: type plus direct and causing entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable private final Entity causingEntity;

	/**
	 * Drops directEntity; Minecraft keeps it and returns it from getDirectEntity.
	 */
	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this.type = type; this.causingEntity = causingEntity; }
	public DamageSource(Holder<DamageType> type) { this(type, null, null); }

	public boolean m_276093_(ResourceKey<DamageType> key) { return type.key() == key; }
	@Nullable public Entity m_7639_() { return causingEntity; }
	@Override public String toString() { return "DamageSource (" + type.key().location() + ")"; }
}
