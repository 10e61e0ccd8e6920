// Stand-in for the host (Minecraft 1.20.1): a plain sound instance, its settings kept.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
	public final ResourceLocation location;
	public final SoundSource source;
	public final float volume, pitch;
	public final boolean relative;
	public final Attenuation attenuation;

	/**
	 * The random source, looping, delay and position are dropped here, unlike Minecraft.
	 */
	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping, int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
		this.location = location; this.source = source; this.volume = volume; this.pitch = pitch;
		this.attenuation = attenuation; this.relative = relative;
	}
}
