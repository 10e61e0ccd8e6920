/*
 * Injects at the head of CurioSlot.canToggleRender and forces false, so every curio slot reports
 * that its render can't be toggled.
 */
package net.selterel.essentialapocalypse.mixin.client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.common.inventory.CurioSlot;

@Mixin(CurioSlot.class)
public class CuriosSlotMixin {

	/**
	 * remap is false because the target method belongs to Curios.
	 */
	@Inject(at = @At("HEAD"), method = "canToggleRender", remap = false, cancellable = true)
	private void toggleRender(CallbackInfoReturnable<Boolean> cir) {
		cir.setReturnValue(false);
	}	
		
}
