// Stand-in for the host (Minecraft 1.20.1): a plain sound instance, its settings kept.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
	public final ResourceLocation location;
	public final SoundSource source;
	public final float volume, pitch;
	public final boolean looping, relative;
	public final int delay;
	public final Attenuation attenuation;
	public final double x, y, z;

	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping, int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
		this.location = location; this.source = source; this.volume = volume; this.pitch = pitch; this.looping = looping;
		this.delay = delay; this.attenuation = attenuation; this.x = x; this.y = y; this.z = z; this.relative = relative;
	}
}
