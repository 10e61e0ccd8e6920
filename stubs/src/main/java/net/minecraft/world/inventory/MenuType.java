// Stand-in for the host (Minecraft 1.20.1): menu types.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39961_ = new MenuType<>();
}
