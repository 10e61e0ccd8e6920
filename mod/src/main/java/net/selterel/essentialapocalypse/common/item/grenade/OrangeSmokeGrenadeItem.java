/*
 * Missile-strike grenade item that spawns an OrangeSmokeGrenadeEntity with a fixed timer of 200
 * and cannot be cooked. Its tooltip gets an extra gold line.
 */
package net.selterel.essentialapocalypse.common.item.grenade;

import java.util.List;

import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.OrangeSmokeGrenadeEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class OrangeSmokeGrenadeItem extends GrenadeItem {

	public OrangeSmokeGrenadeItem(Properties properties, int maxCookTime) {
		super(properties, maxCookTime);
	}

	@Override
	public GrenadeEntity create(Level world, LivingEntity entity, int timeLeft) {
		// The passed timeLeft is ignored, so holding the item longer affects only throw speed.
		return new OrangeSmokeGrenadeEntity(world, entity, 200);
	}

	@Override
	public boolean canCook() {
		return false;
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		// The description is added before delegating to super, which places it first among the
		// tooltip lines.
		tooltip.add(Component.m_237113_("Summons a missile strike where it lands").m_130940_(ChatFormatting.GOLD));
		super.m_7373_(stack, level, tooltip, flag);
	}
}
