// Stand-in for the host (Minecraft 1.20.1): the vanilla particle types the mod names.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<>(false));
	public static final SimpleParticleType f_123756_ = register("large_smoke", new SimpleParticleType(false));
	public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false));
	public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke", new SimpleParticleType(true));
	public static final SimpleParticleType f_123795_ = register("bubble", new SimpleParticleType(false));
	public static final SimpleParticleType f_123797_ = register("crit", new SimpleParticleType(false));

	/**
	 * Registers into the Forge particle registry at class load, where Minecraft uses its built-in
	 * one.
	 */
	private static <T extends ParticleType<?>> T register(String id, T type) {
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", id), type);
		return type;
	}
}
