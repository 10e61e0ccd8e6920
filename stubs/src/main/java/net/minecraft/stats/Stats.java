// Stand-in for the host (Minecraft 1.20.1): the stat types the mod names.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
	public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
	public static final StatType<ResourceLocation> f_12988_ = new StatType<>("minecraft:custom");
}
