/*
 * Client mixin that suppresses a player's name tag when they wear a name-hiding item. It injects
 * at the start of PlayerRenderer.renderNameTag and cancels the call when shouldHideTag finds
 * TagUtils.HIDES_NAME on the head-slot item or on any equipped curio.
 */
package net.selterel.essentialapocalypse.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.atomic.AtomicBoolean;

import net.selterel.essentialapocalypse.util.TagUtils;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;

@Mixin(PlayerRenderer.class)
public class PlayerRendererMixin {
    @Inject(method = "renderNameTag(Lnet/minecraft/client/player/AbstractClientPlayer;Lnet/minecraft/network/chat/Component;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("HEAD"), cancellable = true)
    private void onRenderNametag(AbstractClientPlayer clientPlayer, Component comp, PoseStack stack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        if (shouldHideTag(clientPlayer)) {
            ci.cancel();
        }
    }

    /**
     * The head slot is checked first and short-circuits; the Curios inventory is searched only
     * when the head item lacks the tag.
     */
    private boolean shouldHideTag(AbstractClientPlayer playerIn) {
        if (playerIn.m_6844_(EquipmentSlot.HEAD).m_204117_(TagUtils.HIDES_NAME)) {
            return true;
        } else {
            // The lambda cannot assign a local variable, so a mutable holder carries the result
            // out; with no Curios inventory ifPresent does nothing and false is returned.
            AtomicBoolean hiddenCurio = new AtomicBoolean(false);
            CuriosApi.getCuriosInventory(playerIn).ifPresent((handler) -> {
                // Every slot is scanned and any tagged stack sets the flag to true; later untagged
                // slots never clear it.
                for (int i = 0; i < handler.getEquippedCurios().getSlots(); ++i) {
                    if (handler.getEquippedCurios().getStackInSlot(i).m_204117_(TagUtils.HIDES_NAME)) {
                        hiddenCurio.set(true);
                    }
                }
            });

            return hiddenCurio.get();
        }
    }
}
