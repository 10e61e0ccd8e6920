// Stand-in for the host (Minecraft 1.20.1): the mouse handler; the mouse is grabbed by the game unless a test releases it.
package net.minecraft.client;

public class MouseHandler {
	public boolean grabbed = true;

	public boolean m_91600_() { return grabbed; }
}
