/*
 * Overrides m_234205_ for the darkness fog function. It returns false when the entity wears single
 * or dual tube NVG with "On" true, "Charge" above zero, and the client option f_92062_ false.
 * Otherwise it defers to the MobEffectFogFunction default.
 */
package net.selterel.essentialapocalypse.mixin.client;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FogRenderer.DarknessFogFunction.class)
public abstract class FogRendererMixin implements FogRenderer.MobEffectFogFunction {
	
	
	@Override
	public boolean m_234205_(LivingEntity entity, float partialTick) {
		
		// Disrupt Darkness fog if Single Tube NVG are on and powered
		ItemStack stack = CuriosUtils.findEquippedCurioStack(entity, EAItemInit.SINGLE_TUBE_NVG.get());
		// This is a reference comparison, so it relies on CuriosUtils returning that exact
		// f_41583_ instance when nothing is equipped.
		if(stack != ItemStack.f_41583_) {
			CompoundTag tag = stack.m_41784_();
			// A missing "On" key or a charge of 0 fails this test.
			if(tag.m_128471_("On") && tag.m_128451_("Charge") > 0)
				if(!Minecraft.m_91087_().f_91066_.f_92062_)
					return false;
		}
		
		// Disrupt Darkness fog if Dual Tube NVG are on and powered
		ItemStack stack2 = CuriosUtils.findEquippedCurioStack(entity, EAItemInit.DUAL_TUBE_NVG.get());
		if(stack2 != ItemStack.f_41583_) {
			CompoundTag tag = stack2.m_41784_();
			if(tag.m_128471_("On") && tag.m_128451_("Charge") > 0)
				if(!Minecraft.m_91087_().f_91066_.f_92062_)
					return false;
		}

		// Reached when neither pair of goggles qualifies.
		return FogRenderer.MobEffectFogFunction.super.m_234205_(entity, partialTick);
	}
	
}
