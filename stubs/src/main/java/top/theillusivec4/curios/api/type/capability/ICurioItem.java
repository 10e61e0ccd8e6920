// Stand-in for the Curios API: curio behaviour declared on the item (used when the stack has no ICurio capability).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
	default void curioTick(SlotContext slotContext, ItemStack stack) {}

	default boolean canUnequip(SlotContext slotContext, ItemStack stack) { return true; }
}
