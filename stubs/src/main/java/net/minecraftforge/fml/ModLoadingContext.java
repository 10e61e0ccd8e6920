// Stand-in for Forge: the loading context of the mod being constructed; keeps the registered configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();

	public static ModLoadingContext get() { return INSTANCE; }

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }

	// Host-internal: every config registered so far.
	public List<ModConfig> configs() { return List.copyOf(configs); }
}
