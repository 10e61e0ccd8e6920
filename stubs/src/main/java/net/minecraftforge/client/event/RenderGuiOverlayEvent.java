// Stand-in for Forge: posted around drawing each GUI overlay.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
	private final Window window;
	private final GuiGraphics guiGraphics;
	private final NamedGuiOverlay overlay;

	/**
	 * Drops partialTick, which Forge returns from getPartialTick.
	 */
	protected RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) {
		this.window = window;
		this.guiGraphics = guiGraphics;
		this.overlay = overlay;
	}

	public Window getWindow() { return window; }
	public GuiGraphics getGuiGraphics() { return guiGraphics; }
	public NamedGuiOverlay getOverlay() { return overlay; }

	public static class Post extends RenderGuiOverlayEvent {
		public Post(Window window, GuiGraphics guiGraphics, float partialTick, NamedGuiOverlay overlay) { super(window, guiGraphics, partialTick, overlay); }
	}
}
