// Stand-in for the host (Minecraft 1.20.1): base of horses (the mod only tests for the class).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends LivingEntity {
	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
}
