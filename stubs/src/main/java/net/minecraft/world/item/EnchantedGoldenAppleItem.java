// Stand-in for the host (Minecraft 1.20.1): enchanted golden apple (always glints).
package net.minecraft.world.item;

public class EnchantedGoldenAppleItem extends Item {
	public EnchantedGoldenAppleItem(Item.Properties properties) { super(properties); }

	public boolean isFoil(ItemStack stack) { return true; }
}
