// Stand-in for the host (Minecraft 1.20.1, with Forge's key mapping members): a named key; press() is what the keyboard handler does on a key press.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.common.MinecraftForge;

public class KeyMapping {
	public final String name, category;
	private final IKeyConflictContext conflictContext;
	private final InputConstants.Key key;

	/**
	 * Nothing is registered here, unlike Minecraft, which records every mapping by name.
	 */
	public KeyMapping(String name, IKeyConflictContext conflictContext, InputConstants.Key key, String category) {
		this.name = name;
		this.conflictContext = conflictContext;
		this.key = key;
		this.category = category;
	}

	public InputConstants.Key getKey() { return key; }

	// The mapping has no modifier key, and Forge counts no modifier as active in the in-game context.
	public boolean isActiveAndMatches(InputConstants.Key keyCode) { return keyCode.equals(key) && conflictContext.isActive(); }

	public void press() { MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.m_84873_(), 0, 1, 0)); }
}
