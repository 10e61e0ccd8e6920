// Stand-in for the host (Minecraft 1.20.1): GUI drawing; draws nothing, keeps each texture blit.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<Blit> blits = new ArrayList<>();

	public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int texWidth, int texHeight) {
		blits.add(new Blit(texture, x, y, width, height));
	}

	public record Blit(ResourceLocation texture, int x, int y, int width, int height) {}
}
