// Stand-in for Forge: the vanilla GUI overlays (those the host draws and posts events for).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	/**
	 * Only two of Forge's vanilla overlays.
	 */
	HELMET("helmet"), HOTBAR("hotbar");

	private final NamedGuiOverlay type;

	VanillaGuiOverlay(String id) { this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id)); }

	public NamedGuiOverlay type() { return type; }
}
