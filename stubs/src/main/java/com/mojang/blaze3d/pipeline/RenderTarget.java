// Stand-in for the host (Minecraft 1.20.1): a frame buffer; binds nothing.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
	public void m_83947_(boolean setViewport) {
	}
}
