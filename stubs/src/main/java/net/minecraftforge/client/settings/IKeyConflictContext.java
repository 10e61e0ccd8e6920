// Stand-in for Forge: when a key mapping is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
	/**
	 * Lacks conflicts(), which Forge's interface also declares.
	 */
	boolean isActive();
}
