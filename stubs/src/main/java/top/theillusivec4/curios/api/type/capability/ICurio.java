// Stand-in for the Curios API: the curio behaviour of one stack.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
	ItemStack getStack();

	default void curioTick(SlotContext slotContext) {}

	default boolean canEquip(SlotContext slotContext) { return true; }

	default boolean canUnequip(SlotContext slotContext) { return true; }

	default boolean canEquipFromUse(SlotContext slotContext) { return false; }

	default SoundInfo getEquipSound(SlotContext slotContext) { return new SoundInfo(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "item.armor.equip_generic")), 1.0F, 1.0F); }

	final class SoundInfo {
		/**
		 * The arguments are dropped here; Curios's SoundInfo keeps the sound, volume and pitch for
		 * its getters.
		 */
		public SoundInfo(SoundEvent soundEvent, float volume, float pitch) {}
	}
}
