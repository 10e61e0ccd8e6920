// Stand-in for the host (Minecraft 1.20.1): a kind of entity with its factory and size.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
	public static final EntityType<net.minecraft.world.entity.animal.horse.AbstractHorse> HORSE = register("horse", Builder.<net.minecraft.world.entity.animal.horse.AbstractHorse>m_20704_((t, l) -> null, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));

	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final String name;

	EntityType(Builder<T> b, String name) {
		factory = b.factory; dimensions = b.dimensions; this.name = name;
	}

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> b) {
		EntityType<T> type = b.m_20712_(id);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
		return type;
	}

	public T create(Level level) { return factory.create(this, level); }

	/**
	 * Ignores the tag and offsetYMore, adds a flat 1 for offsetY and leaves the entity out of the
	 * level; Minecraft applies the tag, fits the offset to block collisions and adds the entity to
	 * the level.
	 */
	public T m_262455_(ServerLevel level, CompoundTag tag, Consumer<T> consumer, BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
		T e = create(level);
		if (e == null) return null;
		e.moveTo(pos.m_123341_() + 0.5, pos.m_123342_() + (offsetY ? 1 : 0), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360F, 0);
		if (consumer != null) consumer.accept(e);
		return e;
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) { return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

	public EntityDimensions getDimensions() { return dimensions; }
	public String getName() { return name; }

	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory) { this.factory = factory; }

		/**
		 * Drops the category; the options below also change nothing, while Minecraft records them.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
		public Builder<T> m_20699_(float width, float height) { dimensions = new EntityDimensions(width, height); return this; }
		public Builder<T> m_20719_() { return this; }
		public Builder<T> setTrackingRange(int range) { return this; }
		public Builder<T> setUpdateInterval(int interval) { return this; }
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
		public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
	}
}
