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
     * Every block here is registered under the "esap" namespace.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "esap");

    public static void init() {
        // Must run during mod construction, before the registry events fire, or none of these
        // entries get registered.
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    //GENERIC LOOT BLOCKS
    public static final RegistryObject<Block> LOOT_BARREL = registerBlock("loot_barrel",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "itz:chests/generic"));


    public static final RegistryObject<Block> CARDBOARD_BOX = registerBlock("cardboard_box",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "itz:chests/common"));

    public static final RegistryObject<Block> INDUSTRIAL_CRATE = registerBlock("industrial_crate",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "itz:chests/industrial"));

    public static final RegistryObject<Block> MILITARY_CASE = registerBlock("military_case",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "itz:chests/military"));

    public static final RegistryObject<Block> WOOD_BOX = registerBlock("wood_box",
            () -> new LootBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "itz:chests/rural"));

    public static final RegistryObject<Block> BLOOD_SPLATTER = registerBlock("blood_splatter",
            () -> new BloodSplatterBlock(BlockBehaviour.Properties.m_284310_().m_60955_().m_60910_().m_60918_(SoundType.f_222466_)));

    //HELPER METHODS
    private static<T extends Block> RegistryObject<T> registerBlockSpecial(String name, Supplier<T> block){
        return BLOCKS.register(name, block);
    }

    /**
     * Registers the block and a matching item under the same name, so each of these blocks can
     * also be held as an item.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() is only called when the item supplier runs, which is after the block has
        // been registered.
        EAItemInit.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
