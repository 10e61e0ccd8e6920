// Stand-in for the host (Minecraft 1.20.1): the vanilla sound events the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent f_11678_ = register("item.armor.equip_generic");
	public static final SoundEvent f_11725_ = register("block.barrel.open");
	public static final SoundEvent f_11794_ = register("block.chain.break");
	public static final SoundEvent f_11913_ = register("entity.generic.explode");
	public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
	public static final SoundEvent f_12442_ = register("block.wood.break");

	private static SoundEvent register(String id) {
		SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
		ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
		return sound;
	}
}
