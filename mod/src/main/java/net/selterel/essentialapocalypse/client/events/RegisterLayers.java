/*
 * Supplies model layer definitions to the client during layer registration. Four fixed layers feed
 * the slim armour models. Every item that implements IRenderableCurio gets a layer at
 * CurioModel.getLayerLocation, built by its own constructLayerDefinition.
 * RegisterRenders.checkForInitModels later looks the slim layers up by these same locations, so
 * the two classes must agree on them.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimBootsModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimChestplateModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimHelmetModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimLeggingsModel;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterLayers
{
    /**
     * Each location pairs an esap resource path with the layer name main, and the pair is the key
     * under which the definition is looked up.
     */
    public static final ModelLayerLocation SLIM_HELMET = new ModelLayerLocation(new ResourceLocation(EssentialApocalypse.MOD_ID, "slim_helmet"), "main");
    public static final ModelLayerLocation SLIM_CHESTPLATE = new ModelLayerLocation(new ResourceLocation(EssentialApocalypse.MOD_ID, "slim_chestplate"), "main");
    public static final ModelLayerLocation SLIM_LEGGINGS = new ModelLayerLocation(new ResourceLocation(EssentialApocalypse.MOD_ID, "slim_leggings"), "main");
    public static final ModelLayerLocation SLIM_BOOTS = new ModelLayerLocation(new ResourceLocation(EssentialApocalypse.MOD_ID, "slim_boots"), "main");

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(SLIM_HELMET, SlimHelmetModel::createArmorLayer);
        event.registerLayerDefinition(SLIM_CHESTPLATE, SlimChestplateModel::createArmorLayer);
        event.registerLayerDefinition(SLIM_LEGGINGS, SlimLeggingsModel::createArmorLayer);
        event.registerLayerDefinition(SLIM_BOOTS, SlimBootsModel::createArmorLayer);

        // The registry is read at layer registration time. The filter matches the one in the mod's
        // client setup, which keeps the set of items with renderers and the set with layers the
        // same.
        for (Item item : ForgeRegistries.ITEMS.getValues())
        {
            if(!(item instanceof IRenderableCurio)) continue; // skip non curio items
            IRenderableCurio renderable = (IRenderableCurio) item;
            event.registerLayerDefinition(CurioModel.getLayerLocation(item), renderable::constructLayerDefinition);	// only register curio items
        }
    }
}
