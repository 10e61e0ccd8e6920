// Stand-in for the host (Minecraft 1.20.1): recipe ingredient matching an item tag or items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	/**
	 * Rejects every stack, even empty ones, which Minecraft's empty ingredient accepts.
	 */
	public static final Ingredient EMPTY = new Ingredient(stack -> false);
	private final Predicate<ItemStack> test;

	private Ingredient(Predicate<ItemStack> test) { this.test = test; }

	public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(stack -> stack.m_204117_(tag)); }
	public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(stack -> Arrays.stream(items).anyMatch(i -> !stack.m_41619_() && stack.m_150930_(i.m_5456_()))); }
	public boolean test(@Nullable ItemStack stack) { return stack != null && test.test(stack); }
}
