// Stand-in for the host (Minecraft 1.20.1): item particle options.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {}
}
