// Stand-in for the host (Minecraft 1.20.1): the synched data serializers the mod names.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
	public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {};
}
