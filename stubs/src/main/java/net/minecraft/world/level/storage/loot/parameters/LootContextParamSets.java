// Stand-in for the host (Minecraft 1.20.1): the loot context parameter sets the mod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet f_81411_ = new LootContextParamSet();
}
