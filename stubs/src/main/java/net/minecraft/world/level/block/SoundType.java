// Stand-in for the host (Minecraft 1.20.1): the sound set of a block.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType WOOD = new SoundType();
	public static final SoundType f_222466_ = new SoundType();
}
