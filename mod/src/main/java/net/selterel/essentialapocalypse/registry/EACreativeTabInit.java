/*
 * Registers six creative tabs in the "esap" namespace through one deferred register that init
 * attaches to the mod event bus. Each tab is a builder with an icon supplier, a title component
 * and a contents callback. Two tabs fill themselves by scanning ForgeRegistries.ITEMS for ids
 * containing "esap", while the other four list fixed items and blocks from EAItemInit and
 * EABlockInit. The gear tab also pre-fills the charge on its night-vision stacks.
 */
package net.selterel.essentialapocalypse.registry;

import net.selterel.essentialapocalypse.common.item.AbstractPoweredItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EACreativeTabInit {
	
	/**
	 * Like the block register, this must come before the tab fields, which call register while the
	 * class initializes.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "esap");
	
	public static void init() {
		CREATIVE_MODE_TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
	
    public static final RegistryObject<CreativeModeTab> MASTER = CREATIVE_MODE_TABS.register("master",
            () -> CreativeModeTab.builder()
            .m_257737_(Items.f_42127_::m_7968_)
            .m_257941_(Component.m_237115_("esap.master"))//SET NAME
            .m_257501_((parameters, output) -> {
            	// Runs over every registered item from any mod; String.contains matches the
            	// substring anywhere, so a value such as "x.esap.y" passes. Items whose m_5456_ is
            	// Items.f_41852_ are left out, and the order follows the registry's iteration.
            	ForgeRegistries.ITEMS.forEach(b -> {
            		if(b.m_5524_().contains("esap") && b.m_5456_() != Items.f_41852_) output.m_246342_(b.m_5456_().m_7968_());
            	});
            }) 
            .m_257652_());
    
    public static final RegistryObject<CreativeModeTab> ADMIN = CREATIVE_MODE_TABS.register("admin_tab",
            () -> CreativeModeTab.builder()
            .m_257737_(EAItemInit.AIRDROP_SUMMON.get()::m_7968_)
            .m_257941_(Component.m_237115_("esap.admin"))//SET NAME
            .m_257501_((param, out) -> {
            	// Added in call order; the block entries after the three summon items show the
            	// block items that EABlockInit.registerBlock registered under each block's name.
            	out.m_246326_(EAItemInit.AIRDROP_SUMMON.get());
            	out.m_246326_(EAItemInit.MISSILE_SUMMON.get());
                out.m_246326_(EAItemInit.SHELL_SUMMON.get());
                out.m_246326_(EABlockInit.LOOT_BARREL.get());
            	out.m_246326_(EABlockInit.CARDBOARD_BOX.get());
            	out.m_246326_(EABlockInit.WOOD_BOX.get());
            	out.m_246326_(EABlockInit.INDUSTRIAL_CRATE.get());
            	out.m_246326_(EABlockInit.MILITARY_CASE.get());
            	out.m_246326_(EABlockInit.BLOOD_SPLATTER.get());
            }) 
            .m_257652_());
    
    public static final RegistryObject<CreativeModeTab> GEAR = CREATIVE_MODE_TABS.register("gear_tab",
            () -> CreativeModeTab.builder()
            .m_257737_(EAItemInit.DUAL_TUBE_NVG.get()::m_7968_)
            .m_257941_(Component.m_237115_("esap.gear"))//SET NAME
            .m_257501_((param, out) -> {
            	out.m_246326_(EAItemInit.SACK.get());
            	out.m_246326_(EAItemInit.CUFFS.get());
            	out.m_246326_(EAItemInit.HANDCUFF_KEY.get());
            	
            	out.m_246326_(EAItemInit.BANDANA_MASK.get());
            	out.m_246326_(EAItemInit.BALACLAVA.get());
            	out.m_246326_(EAItemInit.SKI_MASK.get());
            	out.m_246326_(EAItemInit.SHADES.get());
            	
            	// The night-vision stacks are built by hand rather than through m_246326_ so their
            	// "Charge" can be set to getMaxCapacity() first; handleNVGToggle toggles only when
            	// Charge is above 0, so these copies can be switched straight from the tab. The
            	// cast throws ClassCastException if the item is not an AbstractPoweredItem.
            	ItemStack sTubeStack = EAItemInit.SINGLE_TUBE_NVG.get().m_7968_();
      	      	sTubeStack.m_41784_().m_128405_("Charge", ((AbstractPoweredItem) sTubeStack.m_41720_()).getMaxCapacity());
            	out.m_246342_(sTubeStack);
            	
            	// Same preparation for the dual-tube stack.
            	ItemStack dTubeStack = EAItemInit.DUAL_TUBE_NVG.get().m_7968_();
      	      	dTubeStack.m_41784_().m_128405_("Charge", ((AbstractPoweredItem) dTubeStack.m_41720_()).getMaxCapacity());
            	out.m_246342_(dTubeStack);
            	
            	out.m_246326_(EAItemInit.GPS_RECEIVER.get());
            	out.m_246326_(EAItemInit.CIGARETTE.get());
            	out.m_246326_(EAItemInit.BATTERY.get());
            }) 
            .m_257652_());
    
    public static final RegistryObject<CreativeModeTab> ARMOUR = CREATIVE_MODE_TABS.register("armour_tab",
            () -> CreativeModeTab.builder()
            .m_257737_(EAItemInit.MOTORCYCLE_HELMET.get()::m_7968_)
            .m_257941_(Component.m_237115_("esap.armour"))//SET NAME
            .m_257501_((param, out) -> {
            	// The icon item, MOTORCYCLE_HELMET, is also the first of these four entries.
            	out.m_246326_(EAItemInit.MOTORCYCLE_HELMET.get());
                out.m_246326_(EAItemInit.RIDER_JACKET.get());
                out.m_246326_(EAItemInit.RIDER_PANTS.get());
                out.m_246326_(EAItemInit.RIDER_BOOTS.get());
            }) 
            .m_257652_());
    
    public static final RegistryObject<CreativeModeTab> COMBAT = CREATIVE_MODE_TABS.register("combat_tab",
            () -> CreativeModeTab.builder()
            .m_257737_(EAItemInit.NAILED_BASEBALL_BAT.get()::m_7968_)
            .m_257941_(Component.m_237115_("esap.combat"))//SET NAME
            .m_257501_((param, out) -> {
            	// Thirty-nine entries in call order, with the bow, slingshot and crossbow items
            	// last; NAILED_BASEBALL_BAT, the icon, also appears mid-list.
            	out.m_246326_(EAItemInit.FIRE_AXE.get());
            	out.m_246326_(EAItemInit.HATCHET.get());
            	out.m_246326_(EAItemInit.FELLING_AXE.get());
            	out.m_246326_(EAItemInit.BONE_KNIFE.get());
            	out.m_246326_(EAItemInit.CHAINSAW.get());
            	out.m_246326_(EAItemInit.COMBAT_KNIFE.get());
            	out.m_246326_(EAItemInit.MACHETE.get());
            	out.m_246326_(EAItemInit.CHEF_KNIFE.get());
            	out.m_246326_(EAItemInit.MAKESHIFT_AXE.get());
            	out.m_246326_(EAItemInit.COMBAT_AXE.get());
            	out.m_246326_(EAItemInit.NAILED_BASEBALL_BAT.get());
            	out.m_246326_(EAItemInit.SCREWDRIVER.get());
            	out.m_246326_(EAItemInit.BASEBALL_BAT.get());
            	out.m_246326_(EAItemInit.MEAT_CLEAVER.get());
            	out.m_246326_(EAItemInit.PIPE_WRENCH.get());
            	out.m_246326_(EAItemInit.POLICE_BATON.get());
            	out.m_246326_(EAItemInit.SLEDGEHAMMER.get());
            	out.m_246326_(EAItemInit.HUNTING_KNIFE.get());
            	out.m_246326_(EAItemInit.ICE_PICK.get());
            	out.m_246326_(EAItemInit.KUKRI.get());
            	out.m_246326_(EAItemInit.STEAK_KNIFE.get());
            	out.m_246326_(EAItemInit.SWITCHBLADE.get());
            	out.m_246326_(EAItemInit.PITCHFORK.get());
            	out.m_246326_(EAItemInit.SICKLE.get());
            	out.m_246326_(EAItemInit.STONE_KNIFE.get());
            	out.m_246326_(EAItemInit.BARBED_BASEBALL_BAT.get());
            	out.m_246326_(EAItemInit.BRASS_KNUCKLES.get());
            	out.m_246326_(EAItemInit.CROWBAR.get());
            	out.m_246326_(EAItemInit.HAMMER.get());
            	out.m_246326_(EAItemInit.LEAD_PIPE.get());
            	out.m_246326_(EAItemInit.GARDEN_SHOVEL.get());
            	out.m_246326_(EAItemInit.TRENCH_SHOVEL.get());
            	out.m_246326_(EAItemInit.WRENCH.get());
            	out.m_246326_(EAItemInit.ROLLING_PIN.get());
            	out.m_246326_(EAItemInit.RECURVE_BOW.get());
            	out.m_246326_(EAItemInit.SLINGSHOT.get());
            	out.m_246326_(EAItemInit.COMPOUND_BOW.get());
            	out.m_246326_(EAItemInit.COMPOUND_CROSSBOW.get());
            	out.m_246326_(EAItemInit.TACTICAL_CROSSBOW.get());
            }) 
            .m_257652_());

    /**
     * Same filter and icon item as MASTER, so both tabs list identical items; the icon here is a
     * lambda rather than a bound method reference, so Items.f_42127_ is read each time the
     * supplier is called.
     */
    public static final RegistryObject<CreativeModeTab> EQUIPMENT_TAB = EACreativeTabInit.CREATIVE_MODE_TABS
            .register("equipment_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> Items.f_42127_.m_7968_())
                    .m_257941_(Component.m_237115_("esap.equipment"))
                    .m_257501_((parameters, output) -> {
                        // every item whose description id mentions the mod id
                        ForgeRegistries.ITEMS.forEach((b) -> {
                            // Equivalent to the condition in MASTER; the added parentheses change
                            // nothing.
                            if (b.m_5524_().contains("esap") && (b.m_5456_() != Items.f_41852_)) {
                                output.m_246342_(b.m_5456_().m_7968_());
                            }
                        });
                    }).m_257652_());

}
