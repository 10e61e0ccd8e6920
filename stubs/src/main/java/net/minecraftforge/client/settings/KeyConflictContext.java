// Stand-in for Forge: the standard key conflict contexts.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
	UNIVERSAL, GUI, IN_GAME;

	@Override
	public boolean isActive() {
		if (this == UNIVERSAL) return true;
		boolean inGui = Minecraft.m_91087_().f_91080_ != null;
		return this == GUI ? inGui : !inGui;
	}

	@Override
	public boolean conflicts(IKeyConflictContext other) { return this == UNIVERSAL || other == UNIVERSAL || this == other; }
}
