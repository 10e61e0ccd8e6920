// Stand-in for Forge: the standard key conflict contexts.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

/**
 * Only IN_GAME here; Forge also defines UNIVERSAL and GUI.
 */
public enum KeyConflictContext implements IKeyConflictContext {
	// In game: no screen (chat, inventory, menu) is open.
	IN_GAME {
		@Override
		public boolean isActive() { return Minecraft.m_91087_().f_91080_ == null; }
	}
}
