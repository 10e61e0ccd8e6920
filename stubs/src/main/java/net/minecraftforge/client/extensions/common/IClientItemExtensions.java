// Stand-in for Forge: client-side render properties an item hands over in initializeClient.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

	static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }

	/**
	 * Calls initializeClient lazily on first lookup and caches the result; Forge calls it from the
	 * Item constructor.
	 */
	static IClientItemExtensions of(Item item) {
		synchronized (Cache.BY_ITEM) {
			return Cache.BY_ITEM.computeIfAbsent(item, i -> {
				IClientItemExtensions[] found = {DEFAULT};
				i.initializeClient(e -> found[0] = e);
				return found[0];
			});
		}
	}

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) { return original; }

	final class Cache {
		private static final Map<Item, IClientItemExtensions> BY_ITEM = new WeakHashMap<>();
	}
}
