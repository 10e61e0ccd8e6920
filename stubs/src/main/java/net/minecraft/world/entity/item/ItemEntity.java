// Stand-in for the host (Minecraft 1.20.1): a dropped item stack in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	public int pickupDelay, age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		m_6034_(x, y, z);
		setOldPosAndRot();
		item = stack;
	}

	@Override protected void m_8097_() {}
	@Override protected void m_7378_(CompoundTag tag) {}
	@Override protected void m_7380_(CompoundTag tag) {}

	/**
	 * Unlike the host, ticking neither moves, merges nor despawns the item; only delay and age
	 * change.
	 */
	@Override
	public void m_8119_() {
		if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
		age++;
	}

	public ItemStack getItem() { return item; }
	public void m_32060_() { pickupDelay = 10; }
	public void setPickUpDelay(int delay) { pickupDelay = delay; }
}
