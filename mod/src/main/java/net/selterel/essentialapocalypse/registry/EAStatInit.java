/*
 * Registers one ResourceLocation value, esap:crates_looted, into the registry keyed by
 * Registries.f_256887_, through a DeferredRegister that init() attaches to the mod event bus.
 */
package net.selterel.essentialapocalypse.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class EAStatInit {

    public static final DeferredRegister<ResourceLocation> CUSTOM_STATS = DeferredRegister.create(Registries.f_256887_, "esap");

    public static void init() {
        CUSTOM_STATS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The value repeats the entry's own id. Namespace and path are written twice, so changing only
     * one copy makes them differ.
     */
    public static final RegistryObject<ResourceLocation> CRATES_LOOTED = CUSTOM_STATS.register("crates_looted",
            () -> new ResourceLocation("esap", "crates_looted"));
}
