// Stand-in for Forge: the registries, and (host-internal) those found by their Registries key.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	private static final List<IForgeRegistry<?>> ALL = new ArrayList<>();
	private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();

	public static final IForgeRegistry<Block> BLOCKS = make("block", null);
	public static final IForgeRegistry<Item> ITEMS = make("item", Registries.f_256913_);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect", null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", Registries.f_256939_);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", null);
	public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = make("recipe_type", null);
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer", null);
	public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", null);

	static {
		ATTRIBUTES.register(new ResourceLocation("forge", "entity_reach"), new Attribute("forge.entity_reach", 3.0D) {});
		ATTRIBUTES.register(new ResourceLocation("forge", "block_reach"), new Attribute("forge.block_reach", 4.5D) {});
		for (String holder : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects",
				"net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.EntityType",
				"net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.item.crafting.RecipeType", "net.minecraft.world.item.crafting.RecipeSerializer"}) {
			try {
				Class.forName(holder, true, ForgeRegistries.class.getClassLoader());
			} catch (ClassNotFoundException ignored) {
				// the host stand-in leaves out holders the mod never names
			}
		}
	}

	private static <T> IForgeRegistry<T> make(String name, ResourceKey<?> key) {
		IForgeRegistry<T> registry = new ForgeRegistry<>(name);
		ALL.add(registry);
		if (key != null) BY_KEY.put(key, registry);
		return registry;
	}

	// Host-internal: the registry named by a Registries key (made empty on first use).
	@SuppressWarnings("unchecked")
	public static synchronized <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<?>> key) {
		// Only the two registries that make is given a key for can be found by byKey. For any
		// other key, byKey makes a new, separate empty registry. In Forge, by contrast, a
		// Registries key and the matching ForgeRegistries field give the same registry.
		return (IForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> make(k.location().path(), null));
	}

	// Host-internal: every registry, in the order the registry events fire.
	public static synchronized List<IForgeRegistry<?>> all() { return new ArrayList<>(ALL); }
}
