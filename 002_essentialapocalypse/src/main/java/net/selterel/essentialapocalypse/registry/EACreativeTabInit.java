package net.selterel.essentialapocalypse.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EACreativeTabInit {

    /**
     * Tabs are registered under the "esap" namespace too.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "esap");

    public static void init() {
        // Must run during mod construction alongside the other deferred registers.
        CREATIVE_MODE_TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static final RegistryObject<CreativeModeTab> EQUIPMENT_TAB = EACreativeTabInit.CREATIVE_MODE_TABS
            .register("equipment_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> Items.f_42127_.m_7968_())
                    .m_257941_(Component.m_237115_("esap.equipment"))
                    .m_257501_((parameters, output) -> {
                        // every item whose description id mentions the mod id
                        ForgeRegistries.ITEMS.forEach((b) -> {
                            // Matches by substring, so any item whose description id contains
                            // "esap" anywhere is listed, and the excluded item is skipped.
                            if (b.m_5524_().contains("esap") && (b.m_5456_() != Items.f_41852_)) {
                                output.m_246342_(b.m_5456_().m_7968_());
                            }
                        });
                    }).m_257652_());

}
