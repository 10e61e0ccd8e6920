// Stand-in for Forge: the standard key conflict contexts.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
	IN_GAME
}
