/*
 * Registers the charging recipe serializer as esap:charging through a Forge DeferredRegister that
 * init() attaches to the mod event bus. SERIALIZERS is declared before CHARGING_SERIALIZER so that
 * it is already set when that field registers.
 */
package net.selterel.essentialapocalypse.registry;

import net.selterel.essentialapocalypse.common.recipe.ChargingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EARecipeSerializerInit {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "esap");

    public static void init() {
        SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The supplier hands over the shared ChargingRecipe.Serializer.INSTANCE rather than building a
     * new object.
     */
    public static final RegistryObject<RecipeSerializer<ChargingRecipe>> CHARGING_SERIALIZER = SERIALIZERS.register("charging",
            () -> ChargingRecipe.Serializer.INSTANCE);
}
