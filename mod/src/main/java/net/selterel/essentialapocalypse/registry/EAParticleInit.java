/*
 * Declares the mod's particle types under the "esap" namespace through one Forge deferred
 * register. Each static field queues a SimpleParticleType supplier when the class loads, and
 * init() attaches the register to the mod event bus so those suppliers run during particle
 * registration.
 */
package net.selterel.essentialapocalypse.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EAParticleInit {
	
	/**
	 * This field must stay above the fields that call register(). Static initializers run in
	 * textual order, so a field placed before it would find PARTICLES still null.
	 */
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "esap");
	
	public static void init() {
		PARTICLES.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
	
	/**
	 * This only queues a supplier, and the particle type is built later, during registration. The
	 * returned RegistryObject resolves only after that.
	 */
	private static RegistryObject<SimpleParticleType> register(String id, boolean overrideLimiter) {
		return PARTICLES.register(id, () -> new SimpleParticleType(overrideLimiter));
	}
	
	/**
	 * Every entry passes true as overrideLimiter, and the ids become esap:gray_smoke and so on.
	 */
	public static final RegistryObject<SimpleParticleType> GRAY_SMOKE = register("gray_smoke", true);
	public static final RegistryObject<SimpleParticleType> GREEN_SMOKE = register("green_smoke", true);
	public static final RegistryObject<SimpleParticleType> ORANGE_SMOKE = register("orange_smoke", true);
	public static final RegistryObject<SimpleParticleType> RED_SMOKE = register("red_smoke", true);
	public static final RegistryObject<SimpleParticleType> PURPLE_SMOKE = register("purple_smoke", true);
	public static final RegistryObject<SimpleParticleType> GAS = register("gas", true);
	
	public static final RegistryObject<SimpleParticleType> SMALL_GRAY_SMOKE = register("small_gray_smoke", true);
	public static final RegistryObject<SimpleParticleType> SMALL_GREEN_SMOKE = register("small_green_smoke", true);
	public static final RegistryObject<SimpleParticleType> SMALL_ORANGE_SMOKE = register("small_orange_smoke", true);
	public static final RegistryObject<SimpleParticleType> SMALL_RED_SMOKE = register("small_red_smoke", true);
	public static final RegistryObject<SimpleParticleType> SMALL_PURPLE_SMOKE = register("small_purple_smoke", true);
	public static final RegistryObject<SimpleParticleType> SMALL_GAS = register("small_gas", true);
}
