// Stand-in for the host (Minecraft 1.20.1): creative tab; displayItems() runs its generator and returns the stacks it put out.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final DisplayItemsGenerator displayItemsGenerator;

	CreativeModeTab(Builder builder) { displayName = builder.displayName; displayItemsGenerator = builder.displayItemsGenerator; }

	public static Builder builder() { return new Builder(); }
	public Component getDisplayName() { return displayName; }

	public List<ItemStack> displayItems() {
		List<ItemStack> items = new ArrayList<>();
		// Adds stacks as given, while Minecraft's tab output throws when a stack's count is not
		// one.
		displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
		return items;
	}

	public static class Builder {
		private Component displayName = Component.m_237113_("");
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

		public Builder m_257941_(Component title) { displayName = title; return this; }
		/**
		 * Ignores the icon supplier, which Minecraft's builder keeps as the tab icon.
		 */
		public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
		public Builder m_257501_(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class ItemDisplayParameters {}

	@FunctionalInterface
	public interface Output {
		void m_246342_(ItemStack stack);
		default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
	}
}
