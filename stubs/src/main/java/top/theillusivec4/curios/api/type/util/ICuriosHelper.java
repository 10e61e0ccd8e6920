// Stand-in for the Curios API: lookups over entities' curio inventories.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public interface ICuriosHelper {
	LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity);

	Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity livingEntity);

	void onBrokenCurio(SlotContext slotContext);

	void onBrokenCurio(String id, int index, LivingEntity damager);
}
