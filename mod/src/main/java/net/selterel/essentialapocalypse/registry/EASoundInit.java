/*
 * Declares the mod's sound events in a deferred register. The static fields queue one entry per id
 * when the class loads, and init() attaches the register to the mod event bus, so the entries are
 * created during registration; a RegistryObject's get() yields its event only after that.
 */
package net.selterel.essentialapocalypse.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's sound events under the "esap" namespace; each id names an entry of
 * sounds.json.
 */
public class EASoundInit {

    /**
     * Declared before the sound fields because their initialisers call register(), which would
     * find SOUNDS still null if this came later.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "esap");

    public static void init() {
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static final RegistryObject<SoundEvent> SUPPLY_DROP = register("supply_drop");
    public static final RegistryObject<SoundEvent> ROCKET_FIRE = register("rocket_fire");
    public static final RegistryObject<SoundEvent> ARTILLERY_FIRE = register("artillery_fire");
    public static final RegistryObject<SoundEvent> NVG_ON = register("nvg_on");
    public static final RegistryObject<SoundEvent> NVG_OFF = register("nvg_off");
    public static final RegistryObject<SoundEvent> GRENADE_PIN = register("grenade_pin");
    public static final RegistryObject<SoundEvent> GRENADE_SPOON = register("grenade_spoon");

    private static RegistryObject<SoundEvent> register(String name) {
        // The supplier runs at registration time, so each SoundEvent with id esap:name is created
        // then, not when register() is called.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("esap", name)));
    }
}
