// Stand-in for the host (Minecraft 1.20.1): a status effect.
package net.minecraft.world.effect;

public class MobEffect {
	/**
	 * Takes no category or color, unlike the host constructor.
	 */
	protected MobEffect() {}
}
