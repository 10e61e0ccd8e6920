package net.selterel.essentialapocalypse.client.events;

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

/**
 * Client-only subscriber. The handler below runs after each level render, so everything in it
 * happens once per frame.
 */
@Mod.EventBusSubscriber(modid = "esap", value = {Dist.CLIENT})
public class VFXEvent {
    private static final String NVG_ONE_TUBE = "esap:nvg_one_tube";
    private static final String NVG_TWO_TUBE = "esap:nvg_two_tube";

    @SubscribeEvent
    public static void renderPostProcessing(RenderLevelEvent.Post event) {
        PostProcessShaderManager shaderManager = PostProcessShaderManager.getInstance();

        Player player = Minecraft.m_91087_().f_91074_;
        // There is no local player before a world is joined, so nothing is drawn then.
        if (player == null) return;

        boolean hasOn = false;
        ItemStack oneTubeNVG = CuriosUtils.findEquippedCurioStack(player, EAItemInit.SINGLE_TUBE_NVG.get());
        if (!oneTubeNVG.equals(ItemStack.f_41583_)) {
            CompoundTag tag = oneTubeNVG.m_41784_();
            // The effect is dropped while the GUI is hidden
            if (!tag.m_128471_("On") || (tag.m_128451_("Charge") <= 0) || Minecraft.m_91087_().f_91066_.f_92062_) {
                clearShader(shaderManager, NVG_ONE_TUBE);
            } else {
                // Loaded only when absent, so an effect that is already running is not rebuilt
                // every frame.
                if (!shaderManager.hasEffect(NVG_ONE_TUBE)) {
                    shaderManager.loadEffect(NVG_ONE_TUBE, PostProcessShaderManager.NVG_ONE_TUBE);
                }

                hasOn = true;
            }
        }

        boolean hasOn2 = false;
        ItemStack twoTubeNVG = CuriosUtils.findEquippedCurioStack(player, EAItemInit.DUAL_TUBE_NVG.get());
        if (!twoTubeNVG.equals(ItemStack.f_41583_)) {
            CompoundTag tag = twoTubeNVG.m_41784_();
            if (!tag.m_128471_("On") || (tag.m_128451_("Charge") <= 0) || Minecraft.m_91087_().f_91066_.f_92062_) {
                clearShader(shaderManager, NVG_ONE_TUBE);
            } else {
                if (!shaderManager.hasEffect(NVG_ONE_TUBE)) {
                    shaderManager.loadEffect(NVG_ONE_TUBE, PostProcessShaderManager.NVG_ONE_TUBE);
                }

                hasOn2 = true;
            }
        }

        // The effect is closed only when neither goggle reported itself on during this frame.
        if (!hasOn && !hasOn2) {
            clearShader(shaderManager, NVG_ONE_TUBE);
        }

        // Runs every frame, whether or not an effect is currently loaded.
        shaderManager.process(event.getPartialTick());
    }

    // Closes only a loaded effect. Repeated calls on a closed effect do nothing, so this can run
    // every frame.
    private static void clearShader(PostProcessShaderManager shaderManager, String effect) {
        if (shaderManager.hasEffect(effect)) {
            shaderManager.closeEffect(effect);
        }
    }
}
