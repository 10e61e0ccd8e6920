/*
 * Each rendered frame, switches the single- and dual-tube night-vision post-process effects on or
 * off to match the goggles equipped as curios, then has the shared PostProcessShaderManager run
 * the effects it holds. Effects are kept under string keys: one is loaded once when its goggle is
 * on and charged, and closed when the goggle is off, drained or unequipped. A separate blur
 * handler drives a pulsing Radius uniform on an effect in the same manager.
 */
package net.selterel.essentialapocalypse.client.events;

import com.mojang.blaze3d.shaders.Uniform;

import net.selterel.essentialapocalypse.client.PostProcessShaderManager;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "esap", value = {Dist.CLIENT})
public class VFXEvent {
    private static final String NVG_ONE_TUBE = "esap:nvg_one_tube";
    private static final String NVG_TWO_TUBE = "esap:nvg_two_tube";

    @SubscribeEvent
    public static void renderPostProcessing(RenderLevelEvent.Post event) {
        // Both handlers use this one manager instance, so their effect keys must stay distinct.
        PostProcessShaderManager shaderManager = PostProcessShaderManager.getInstance();

        Player player = Minecraft.m_91087_().f_91074_;
        // With no player there is nothing to check, and process is also skipped for this frame.
        if (player == null) return;

        boolean oneTubeOn = false;
        ItemStack oneTubeNVG = CuriosUtils.findEquippedCurioStack(player, EAItemInit.SINGLE_TUBE_NVG.get());
        if (!oneTubeNVG.equals(ItemStack.f_41583_)) {
            // A goggle counts as active only when its On flag is set and its Charge is above zero,
            // so a stack with Charge 0 is treated as off.
            CompoundTag tag = oneTubeNVG.m_41784_();
            // The effect is dropped while the GUI is hidden
            if (!tag.m_128471_("On") || (tag.m_128451_("Charge") <= 0) || Minecraft.m_91087_().f_91066_.f_92062_) {
                clearShader(shaderManager, NVG_ONE_TUBE);
            } else {
                // Loading only when the key is absent keeps one effect alive across frames instead
                // of rebuilding it each frame.
                if (!shaderManager.hasEffect(NVG_ONE_TUBE)) {
                    shaderManager.loadEffect(NVG_ONE_TUBE, PostProcessShaderManager.NVG_ONE_TUBE);
                }

                oneTubeOn = true;
            }
        }

        boolean twoTubeOn = false;
        // This is the same test for the dual-tube goggle, so both effects can be active at once
        // when both goggles are equipped and on.
        ItemStack twoTubeNVG = CuriosUtils.findEquippedCurioStack(player, EAItemInit.DUAL_TUBE_NVG.get());
        if (!twoTubeNVG.equals(ItemStack.f_41583_)) {
            CompoundTag tag = twoTubeNVG.m_41784_();
            if (!tag.m_128471_("On") || (tag.m_128451_("Charge") <= 0) || Minecraft.m_91087_().f_91066_.f_92062_) {
                clearShader(shaderManager, NVG_TWO_TUBE);
            } else {
                if (!shaderManager.hasEffect(NVG_TWO_TUBE)) {
                    shaderManager.loadEffect(NVG_TWO_TUBE, PostProcessShaderManager.NVG_TWO_TUBE);
                }

                twoTubeOn = true;
            }
        }

        // Each effect is closed when its goggle did not report itself on during this frame.
        if (!oneTubeOn) {
            clearShader(shaderManager, NVG_ONE_TUBE);
        }
        if (!twoTubeOn) {
            clearShader(shaderManager, NVG_TWO_TUBE);
        }

        // This runs after the toggles, so an effect closed during this frame is not drawn.
        shaderManager.process(event.getPartialTick());
    }

    // Closing only when the effect is present makes repeated clears harmless, since this is called
    // on every frame that an effect is off.
    private static void clearShader(PostProcessShaderManager shaderManager, String effect) {
        if (shaderManager.hasEffect(effect)) {
            shaderManager.closeEffect(effect);
        }
    }

    public static void onRenderBlur(RenderLevelEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        PostProcessShaderManager shaderManager = PostProcessShaderManager.getInstance();
        if (minecraft.f_91074_ != null) {
            // The radius swings between 1 and 101 with the f_19797_ counter: at 0 it is 51, and
            // the cycle repeats about every 31.4 counts (2π × 5).
            float radius = (float) (50D * Math.sin(minecraft.f_91074_.f_19797_ / 5D) + 51D);
            // Check if the blur shader is loaded
            if (!shaderManager.hasEffect("esap:blur")) {
                shaderManager.loadEffect("esap:blur", PostProcessShaderManager.BLOBS);
            }

            // Only the first pass gets the value, and a pass without a Radius uniform is left
            // unchanged.
            Uniform blurRadius = shaderManager.getPostPasses("esap:blur").get(0).m_110074_().m_108952_("Radius");
            if (blurRadius != null) {
                blurRadius.m_5985_(radius);
            }
        } else if (shaderManager.hasEffect("esap:blur")) {
            shaderManager.closeEffect("esap:blur");
        }

        shaderManager.process(event.getPartialTick());
    }
}
