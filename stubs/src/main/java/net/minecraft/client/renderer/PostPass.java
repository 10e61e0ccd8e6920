// Stand-in for the host (Minecraft 1.20.1): one pass of a post effect, running its shader program; draws nothing.
package net.minecraft.client.renderer;

public class PostPass {
	private final EffectInstance effect = new EffectInstance();

	public EffectInstance m_110074_() { return effect; }
}
