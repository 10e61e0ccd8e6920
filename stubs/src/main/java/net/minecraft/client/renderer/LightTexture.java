// Stand-in for the host (Minecraft 1.20.1): the light texture; the darkness gamma is 0 with no darkness pulse modelled.
package net.minecraft.client.renderer;

public class LightTexture {
	private float getDarknessGamma(float partialTick) { return 0.0F; }
}
