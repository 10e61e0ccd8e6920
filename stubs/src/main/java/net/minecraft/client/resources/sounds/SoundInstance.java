// Stand-in for the host (Minecraft 1.20.1): a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.util.RandomSource;

public interface SoundInstance {
	static RandomSource m_235150_() { return RandomSource.m_216327_(); }

	enum Attenuation { NONE }
}
