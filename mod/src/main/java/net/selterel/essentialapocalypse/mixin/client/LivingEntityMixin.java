/*
 * Client mixin that cancels GameRenderer.bobHurt whenever the local player's m_21225_ result is
 * the bleeding damage type, matched by the BLEEDING key.
 */
package net.selterel.essentialapocalypse.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.selterel.essentialapocalypse.data.ModDamageSources;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class LivingEntityMixin {
    @Inject(method = "bobHurt", at = @At("HEAD"), cancellable = true)
    private void onBobHurt(PoseStack stack, float partialTick, CallbackInfo ci) {
        // With no f_91074_ the method returns early and bobHurt runs unchanged.
        if (Minecraft.m_91087_().f_91074_ == null) {
            return;
        }

        Player player = Minecraft.m_91087_().f_91074_;
        // The null check must come first because m_276093_ is called on the m_21225_ result;
        // cancelling at HEAD skips the whole bobHurt body.
        if (player.m_21225_() != null && player.m_21225_().m_276093_(ModDamageSources.BLEEDING)) {
            ci.cancel();
        }
    }
}
