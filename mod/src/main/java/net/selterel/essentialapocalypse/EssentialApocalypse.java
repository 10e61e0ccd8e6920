/*
 * Bootstraps the mod. The constructor triggers each registry holder's init, adds two setup
 * listeners to the mod event bus and registers the client and common config specs. Common setup
 * hands network setup to the main thread. Client setup wires up rendering: it calls several
 * members on the client instance, attaches a CuriosRenderer to every item that implements
 * IRenderableCurio, gives the blood splatter block a render layer and builds the custom item
 * properties.
 */
package net.selterel.essentialapocalypse;

import net.selterel.essentialapocalypse.client.events.BurlapSackRenderEvent;
import net.selterel.essentialapocalypse.client.events.NVGRenderEvent;
import net.selterel.essentialapocalypse.client.renderer.CuriosRenderer;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.selterel.essentialapocalypse.config.ClientConfig;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.registry.EABlockInit;
import net.selterel.essentialapocalypse.registry.EACreativeTabInit;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.selterel.essentialapocalypse.registry.EARecipeSerializerInit;
import net.selterel.essentialapocalypse.registry.EARecipeTypeInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
import net.selterel.essentialapocalypse.registry.EAStatInit;
import net.selterel.essentialapocalypse.registry.VanillaItemOverrides;
import net.selterel.essentialapocalypse.util.ItemPropertyUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@Mod(EssentialApocalypse.MOD_ID)
public class EssentialApocalypse
{
	public static final String MOD_ID = "esap";
	public static final Logger LOGGER = LogManager.getLogger("Essential Apocalypse");

	public EssentialApocalypse()
	{
		// The mod bus carries lifecycle events such as the two setup events below, while
		// MinecraftForge.EVENT_BUS carries game events.
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		MinecraftForge.EVENT_BUS.register(this);

		// Each init runs once, here during construction, before either setup listener below can
		// fire.
		EAItemInit.init();
		EACreativeTabInit.init();
		EAEntityInit.init();
		EASoundInit.init();
		EAParticleInit.init();
		EABlockInit.init();
		EARecipeTypeInit.init();
		EARecipeSerializerInit.init();
		EAStatInit.init();
		VanillaItemOverrides.init();

		eventBus.addListener(this::clientSetup);
		eventBus.addListener(this::commonSetup);

		// The client type is loaded only on the client, and the common type is loaded on both
		// sides, each under its own toml file name.
		ModLoadingContext modLoadingContext = ModLoadingContext.get();
		modLoadingContext.registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENT_SPEC, "esap-client.toml");
		modLoadingContext.registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMON_SPEC, "esap-common.toml");
	}

	private void commonSetup(final FMLCommonSetupEvent event)
	{
		// enqueueWork runs EANetwork.init on the main thread after the parallel common setup, so
		// it never runs at the same time as other mods' setup code.
		event.enqueueWork(EANetwork::init);
	}

	private void clientSetup(final FMLClientSetupEvent event)
	{
		Minecraft.m_91087_().f_90987_.m_174784_(BurlapSackRenderEvent.BURLAP_TEXTURE);
		Minecraft.m_91087_().f_90987_.m_174784_(NVGRenderEvent.NVG_SINGLE_VIGNETTE);
		Minecraft.m_91087_().f_90987_.m_174784_(NVGRenderEvent.NVG_DOUBLE_VIGNETTE);
		Minecraft.m_91087_().m_167973_();
		// Client setup comes after registration, so the registry holds every item by now.
		// RegisterLayers uses the same filter, so each item given a renderer here also gets a
		// layer definition.
		for (Item item : ForgeRegistries.ITEMS.getValues())
		{
			if(!(item instanceof IRenderableCurio)) continue; // skip non curio items
			CuriosRendererRegistry.register(item, CuriosRenderer::new);	// only register curio items
		}
		ItemBlockRenderTypes.setRenderLayer(EABlockInit.BLOOD_SPLATTER.get(), RenderType.m_110463_());
		ItemPropertyUtils.createCustomProperties();
	}
}
