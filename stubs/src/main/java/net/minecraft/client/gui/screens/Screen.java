// Stand-in for the host (Minecraft 1.20.1): a screen with its title.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected Screen(Component title) {}
}
