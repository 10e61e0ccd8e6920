/*
 * Registers one recipe type, esap:charging, through a Forge DeferredRegister that init() attaches
 * to the mod event bus. BATTERY_CHARGE is built by create(), which uses TYPES, so TYPES must stay
 * declared above it.
 */
package net.selterel.essentialapocalypse.registry;

import net.selterel.essentialapocalypse.common.recipe.ChargingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EARecipeTypeInit {

    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "esap");

    public static void init() {
        TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static final RegistryObject<RecipeType<ChargingRecipe>> BATTERY_CHARGE = create("charging");

    /**
     * Returns an anonymous RecipeType whose toString gives only the bare name passed in, for
     * example "charging" rather than esap:charging.
     */
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> create(final String name) {
        return TYPES.register(name, () -> new RecipeType<>() {
            public String toString() {
                return name;
            }
        });
    }
}
