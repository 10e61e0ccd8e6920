// Stand-in for the Curios API: entry point.
package top.theillusivec4.curios.api;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.CuriosHelper;

public final class CuriosApi {
	public static ICuriosHelper getCuriosHelper() { return CuriosHelper.INSTANCE; }

	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) { return CuriosHelper.INSTANCE.getCuriosHandler(livingEntity); }

	public static LazyOptional<ICurio> getCurio(ItemStack stack) { return CuriosHelper.INSTANCE.getCurio(stack); }

	public static ICapabilityProvider createCurioProvider(ICurio curio) {
		LazyOptional<ICurio> capability = LazyOptional.of(() -> curio);
		return new ICapabilityProvider() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return CuriosCapability.ITEM.orEmpty(cap, capability); }
		};
	}
}
