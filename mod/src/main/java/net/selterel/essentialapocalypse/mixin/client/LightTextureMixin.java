/*
 * Injects at the head of getDarknessGamma for the entity in f_109876_.f_91074_. When single or
 * dual tube NVG are on, charged and f_92062_ is false, it sets the return value to 0f, which
 * cancels the original computation. If neither pair qualifies, cir is left alone and the original
 * method runs.
 */
package net.selterel.essentialapocalypse.mixin.client;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LightTexture.class)
public class LightTextureMixin {
	
	/**
	 * Shadowed so the injection can read the target class's own Minecraft field.
	 */
	@Shadow
	@Final
	private Minecraft f_109876_;


	@Inject(method = "getDarknessGamma", at = @At("HEAD"), cancellable = true)
	private void onGetDarknessGamma(float partialTick, CallbackInfoReturnable<Float> cir) {

		// Negate darkness effect if Single Tube NVG are on and powered
		ItemStack stack = CuriosUtils.findEquippedCurioStack(f_109876_.f_91074_, EAItemInit.SINGLE_TUBE_NVG.get());
		if(stack != ItemStack.f_41583_) {
			CompoundTag tag = stack.m_41784_();
			if(tag.m_128471_("On") && tag.m_128451_("Charge") > 0)
				if (!Minecraft.m_91087_().f_91066_.f_92062_)
					cir.setReturnValue(0f);
		}
		
		// Negate darkness effect if Dual Tube NVG are on and powered
		ItemStack stack2 = CuriosUtils.findEquippedCurioStack(f_109876_.f_91074_, EAItemInit.DUAL_TUBE_NVG.get());
		if(stack2 != ItemStack.f_41583_) {
			CompoundTag tag = stack2.m_41784_();
			if(tag.m_128471_("On") && tag.m_128451_("Charge") > 0)
				if(!Minecraft.m_91087_().f_91066_.f_92062_)
					cir.setReturnValue(0f);
		}
	}
	
	
}
