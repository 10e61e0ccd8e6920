package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a model layer for every IRenderableCurio item, matching the renderers that clientSetup
 * creates later.
 */
@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterLayers {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof IRenderableCurio renderable) {
                // Each item's layer location comes from CurioModel.getLayerLocation, so two items
                // must not map to the same location.
                event.registerLayerDefinition(CurioModel.getLayerLocation(item), renderable::constructLayerDefinition);
            }
        }
    }

}
