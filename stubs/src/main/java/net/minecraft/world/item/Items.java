// Stand-in for the host (Minecraft 1.20.1): the vanilla items the mod names or replaces.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	/**
	 * A plain Item in this stub; in Minecraft a block item placing the head.
	 */
	public static final Item f_42127_ = register("zombie_head", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
	/**
	 * A plain Item here, so unlike Minecraft's, using it lights nothing.
	 */
	public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
	public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));
	public static final Item f_42688_ = register("firework_rocket", new Item(new Item.Properties()));
	public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
	public static final Item ENDER_PEARL = register("ender_pearl", new EnderpearlItem(new Item.Properties().m_41487_(16)));
	public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41489_(net.minecraft.world.food.Foods.f_38830_)));
	public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new EnchantedGoldenAppleItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41489_(net.minecraft.world.food.Foods.f_38829_)));
	public static final Item COBWEB = register("cobweb", new BlockItem(net.minecraft.world.level.block.Blocks.f_50033_, new Item.Properties()));

	private static Item register(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
		return item;
	}
}
