/*
 * Declares the mod's blocks in a deferred block register under the namespace "esap", and for each
 * one a matching block item in EAItemInit.ITEMS. The static fields hand their suppliers to the
 * register when the class loads. init then attaches the register to the mod event bus, so the
 * suppliers run during registration.
 */
package net.selterel.essentialapocalypse.registry;

import java.util.function.Supplier;

import net.selterel.essentialapocalypse.common.block.BloodSplatterBlock;
import net.selterel.essentialapocalypse.common.block.LootBoxBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EABlockInit {
	
	/**
	 * Must stay above the RegistryObject fields: static fields initialize top to bottom, and those
	 * fields call BLOCKS.register during class initialization, which would hit a null register if
	 * this came later.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "esap");

	public static void init() {
		// No block is created before this attachment; the suppliers run only once the bus fires
		// block registration.
		BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
	
	/**
	 * The five loot boxes share properties copied from Blocks.f_50618_ with m_60977_ applied, and
	 * differ only in the loot table path passed to LootBoxBlock, such as "esap:chests/generic"
	 * here.
	 */
	public static final RegistryObject<Block> LOOT_BARREL = EABlockInit.registerBlock("loot_barrel",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60977_(), "esap:chests/generic"));
    
    public static final RegistryObject<Block> CARDBOARD_BOX = EABlockInit.registerBlock("cardboard_box",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60977_(), "esap:chests/common"));
    
    public static final RegistryObject<Block> INDUSTRIAL_CRATE = EABlockInit.registerBlock("industrial_crate",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60977_(), "esap:chests/industrial"));
    
    public static final RegistryObject<Block> MILITARY_CASE = EABlockInit.registerBlock("military_case",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60977_(), "esap:chests/military"));
    
    public static final RegistryObject<Block> WOOD_BOX = EABlockInit.registerBlock("wood_box",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_).m_60977_(), "esap:chests/rural"));
    
	/**
	 * Goes through registerBlock like the loot boxes, so it also gets a block item.
	 */
	public static final RegistryObject<Block> BLOOD_SPLATTER = EABlockInit.registerBlock("blood_splatter",
			() -> new BloodSplatterBlock(BlockBehaviour.Properties.m_284310_().m_60955_().m_60910_().m_60918_(SoundType.f_222466_)));
	
	/**
	 * Registers the block alone, with no item.
	 */
	private static <T extends Block> RegistryObject<T> registerBlockSpecial(final String name, final Supplier<T> block) {
		return BLOCKS.register(name, block);
    }
	
	private static <T extends Block> RegistryObject<T> registerBlock(final String name, final Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item is registered under the same name as the block.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs inside the supplier, so the block is looked up only when the item
        // register fires, not when this line executes.
        EAItemInit.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
    
}
