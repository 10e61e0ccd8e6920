package net.selterel.essentialapocalypse;

import net.selterel.essentialapocalypse.client.renderer.CuriosRenderer;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.selterel.essentialapocalypse.config.ClientConfig;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.network.EAPacketHandler;
import net.selterel.essentialapocalypse.registry.EABlockInit;
import net.selterel.essentialapocalypse.registry.EACreativeTabInit;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;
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

/**
 * Entry point of the mod; the string in MOD_ID must match the mod id declared for the loader.
 */
@Mod(EssentialApocalypse.MOD_ID)
public class EssentialApocalypse {
    public static final String MOD_ID = "esap";
    public static final Logger LOGGER = LogManager.getLogger("Essential Apocalypse");

    /**
     * Runs once at load. Registry holders are created here so they exist before the mod event bus
     * fires registration events.
     */
    public EssentialApocalypse() {
        final IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        final IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        // Registers this instance on the Forge bus; only non-static @SubscribeEvent methods of
        // this class would be picked up.
        forgeBus.register(this);
        // Items are initialised before creative tabs, which list them.
        EAItemInit.init();
        EACreativeTabInit.init();
        EAEntityInit.init();
        EASoundInit.init();
        EAParticleInit.init();
        EABlockInit.init();
        VanillaItemOverrides.init();

        // Setup listeners go on the mod bus, not the Forge bus, because lifecycle events are fired
        // there.
        eventBus.addListener(this::clientSetup);
        eventBus.addListener(this::commonSetup);

        // Client settings go to esap-client.toml; shared settings go to esap-common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENT_SPEC, "esap-client.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMON_SPEC, "esap-common.toml");
    }

    /**
     * Packet registration is queued with enqueueWork so it runs on the main thread after parallel
     * setup.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(EAPacketHandler::init);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        Minecraft.m_91087_().m_167973_();

        // Every registered item that implements IRenderableCurio gets a CuriosRenderer. Registries
        // are complete by this event, so items from other mods are included too.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (!(item instanceof IRenderableCurio)) {
                continue;
            }
            CuriosRendererRegistry.register(item, CuriosRenderer::new);
        }

        ItemBlockRenderTypes.setRenderLayer(EABlockInit.BLOOD_SPLATTER.get(), RenderType.m_110463_());

        ItemPropertyUtils.createCustomProperties();
    }
}
