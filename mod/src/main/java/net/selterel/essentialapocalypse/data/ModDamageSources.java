/*
 * Holds the resource key for a bleeding damage type and a check for whether a damage source is of
 * that type.
 */
package net.selterel.essentialapocalypse.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageSources {
    public static ResourceKey<DamageType> BLEEDING = register("bleeding");

    private static ResourceKey<DamageType> register(String name) {
        // Keys go into the Registries.f_268580_ registry under the "esap" namespace, e.g.
        // "esap:bleeding".
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("esap", name));
    }

    public static boolean isBleed(DamageSource damageSource) {
        // Compares only by key, so any source whose type carries the BLEEDING key matches.
        return damageSource.m_276093_(BLEEDING);
    }
}
