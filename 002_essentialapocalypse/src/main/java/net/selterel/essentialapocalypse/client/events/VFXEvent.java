package net.selterel.essentialapocalypse.client.events;

import com.mojang.blaze3d.shaders.Uniform;

import net.selterel.essentialapocalypse.client.PostProcessShaderManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostPass;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class VFXEvent {

    /**
     * Drives the blur strength from the player's tick counter and closes the effect when there is
     * no player.
     */
    public static void onRenderBlur(RenderLevelEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        PostProcessShaderManager shaderManager = PostProcessShaderManager.getInstance();
        if (minecraft.f_91074_ != null) {
            // Oscillates between 1 and 101 with a period of about 31.4 ticks; for example, tick 0
            // gives 51 and tick 8 gives about 101.
            float playerTemp = (float) (50D * Math.sin(minecraft.f_91074_.f_19797_ / 5D) + 51D);
            // Check if the blur shader is loaded
            if (!shaderManager.hasEffect("esap:blur")) {
                shaderManager.loadEffect("esap:blur", PostProcessShaderManager.BLOBS);
            }

            // Assumes the first pass of the loaded effect carries a Radius uniform; the null check
            // covers a missing uniform.
            Uniform blurRadius = ((PostPass) shaderManager.getPostPasses("esap:blur").get(0)).m_110074_().m_108952_("Radius");
            if (blurRadius != null) {
                blurRadius.m_5985_(playerTemp);
            }
        } else if (shaderManager.hasEffect("esap:blur")) {
            shaderManager.closeEffect("esap:blur");
        }

        // Processing runs on every call, including right after the effect is closed.
        shaderManager.process(event.getPartialTick());
    }
}
