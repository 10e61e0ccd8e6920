// Stand-in for the host (Minecraft 1.20.1): an overlay such as the loading overlay.
package net.minecraft.client.gui.screens;

public abstract class Overlay {
}
