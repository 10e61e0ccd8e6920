// Stand-in for the host (Minecraft 1.20.1): vanilla foods the mod names (effects not modelled).
package net.minecraft.world.food;

public class Foods {
	public static final FoodProperties f_38829_ = new FoodProperties(4, 1.2F, true, false);
	public static final FoodProperties f_38830_ = new FoodProperties(4, 1.2F, true, false);
}
