/*
 * Re-registers four vanilla item ids under the "minecraft" namespace, each backed by a new
 * instance with its own Item.Properties. init() hooks the deferred register to the mod event bus,
 * and the field suppliers run only when items are registered.
 */
package net.selterel.essentialapocalypse.registry;

import net.minecraft.world.food.Foods;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.EnchantedGoldenAppleItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VanillaItemOverrides {
	
	/**
	 * The "minecraft" namespace makes these ids match, and so override, the vanilla items with the
	 * same names.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");
	
	public static void init() {
		ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
	
	public static final RegistryObject<Item> ENDER_PEARL = ITEMS.register("ender_pearl", () -> new
			EnderpearlItem(new Item.Properties().m_41487_(1)));
	/**
	 * This one is built as a plain Item rather than a subclass, unlike the enchanted variant
	 * below.
	 */
	public static final RegistryObject<Item> GOLDEN_APPLE = ITEMS.register("golden_apple", () -> new Item(
			new Item.Properties().m_41497_(Rarity.RARE).m_41489_(Foods.f_38830_).m_41487_(4)));
	public static final RegistryObject<Item> ENCHANTED_GOLDEN_APPLE = ITEMS.register("enchanted_golden_apple", () -> new EnchantedGoldenAppleItem(
		new Item.Properties().m_41497_(Rarity.EPIC).m_41489_(Foods.f_38829_).m_41487_(1)));
	public static final RegistryObject<Item> COBWEB = ITEMS.register("cobweb", () -> new
			BlockItem(Blocks.f_50033_, new Item.Properties().m_41487_(8)));
}
