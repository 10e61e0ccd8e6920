// Stand-in for the host (Minecraft 1.20.1): the game window, its size set by tests.
package com.mojang.blaze3d.platform;

public class Window {
	public int width = 854, height = 480, guiScale = 2;

	public int m_85441_() { return width; }

	public int m_85442_() { return height; }

	public int m_85445_() { return (width + guiScale - 1) / guiScale; }

	public int m_85446_() { return (height + guiScale - 1) / guiScale; }
}
