// Stand-in for Forge: a registered config (type, spec, file name).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type { COMMON, CLIENT, SERVER; public String extension() { return name().toLowerCase(java.util.Locale.ROOT); } }

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;
	private final String modId;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.fileName = fileName;
	}

	public Type getType() { return type; }
	public ForgeConfigSpec getSpec() { return spec; }
	public String getFileName() { return fileName; }
	public String getModId() { return modId; }
}
