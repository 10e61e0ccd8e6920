// Stand-in for the host (Minecraft 1.20.1): the light texture; the darkness gamma is 0 with no darkness pulse modelled.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class LightTexture {
	private final Minecraft f_109876_;

	public LightTexture(Minecraft minecraft) { this.f_109876_ = minecraft; }

	private float getDarknessGamma(float partialTick) { return 0.0F; }
}
