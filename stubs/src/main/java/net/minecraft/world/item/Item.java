// Stand-in for the host (Minecraft 1.20.1): an item, with the Forge item methods the mod uses.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	private final int maxStackSize, maxDamage;
	@Nullable private final FoodProperties foodProperties;

	public Item(Item.Properties properties) {
		maxStackSize = properties.maxStackSize;
		maxDamage = properties.maxDamage;
		foodProperties = properties.foodProperties;
	}

	public Item m_5456_() { return this; }
	public ItemStack m_7968_() { return new ItemStack(this); }

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.namespace() + "." + id.path();
	}

	public int getMaxStackSize() { return maxStackSize; }
	public int getMaxDamage() { return maxDamage; }
	/**
	 * Always false in this stub, while Minecraft's item glints when the stack is enchanted.
	 */
	public boolean isFoil(ItemStack stack) { return false; }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (foodProperties == null) return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
		// Eating starts even at full hunger here, while Minecraft fails unless the food can always
		// be eaten.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		// Only shrinks the stack here; Minecraft also restores hunger and saturation and applies
		// the food's effects.
		if (foodProperties != null && !(entity instanceof Player p && p.m_7500_())) stack.m_41774_(1);
		return stack;
	}

	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
	public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}
	public int m_8105_(ItemStack stack) { return foodProperties == null ? 0 : foodProperties.fastFood() ? 16 : 32; }
	public UseAnim m_6164_(ItemStack stack) { return foodProperties == null ? UseAnim.NONE : UseAnim.EAT; }
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

	// Forge: slotIndex counts main 0-35, armour 36-39, offhand 40; vanilla's inventoryTick gets the index within that part.
	public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
		int vanillaIndex = slotIndex >= 40 ? slotIndex - 40 : slotIndex >= 36 ? slotIndex - 36 : slotIndex;
		m_6883_(stack, level, player, vanillaIndex, selectedIndex == vanillaIndex);
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
	@Nullable public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return false; }
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return slotChanged || oldStack.m_41720_() != newStack.m_41720_(); }
	/**
	 * Only an ArmorItem gets a non-hand slot here; in Minecraft, heads and carved pumpkins go to
	 * the head and shields to the offhand.
	 */
	public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return (this instanceof ArmorItem a ? a.getEquipmentSlot() : EquipmentSlot.MAINHAND) == slot; }

	@Override public String toString() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? super.toString() : id.toString(); }

	public static class Properties {
		int maxStackSize = 64, maxDamage;
		@Nullable FoodProperties foodProperties;

		public Item.Properties m_41487_(int size) {
			if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
			maxStackSize = size;
			return this;
		}

		public Item.Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
		/**
		 * The rarity is ignored in this stub; Minecraft keeps it for the name colour.
		 */
		public Item.Properties m_41497_(Rarity rarity) { return this; }
		public Item.Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
	}
}
