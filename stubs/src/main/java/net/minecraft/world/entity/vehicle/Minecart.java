// Stand-in for the host (Minecraft 1.20.1): a rideable minecart (the mod only tests for the class).
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Minecart extends Entity {
	public Minecart(EntityType<? extends Minecart> type, Level level) { super(type, level); }

	@Override protected void m_8097_() {}
	@Override protected void m_7378_(CompoundTag tag) {}
	@Override protected void m_7380_(CompoundTag tag) {}
}
