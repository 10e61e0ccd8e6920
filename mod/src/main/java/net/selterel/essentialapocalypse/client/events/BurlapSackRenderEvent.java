/*
 * Once Forge has drawn the helmet overlay, this lays the burlap texture over the whole screen for
 * the local player wearing the sack curio. Every other overlay is ignored, so the texture is drawn
 * at most once per frame.
 */
package net.selterel.essentialapocalypse.client.events;

import com.mojang.blaze3d.platform.Window;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Covers the screen of a local player wearing the burlap sack, drawn where the pumpkin overlay
 * goes (under the hotbar).
 */
@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, value = Dist.CLIENT)
public class BurlapSackRenderEvent
{
    public static final ResourceLocation BURLAP_TEXTURE = new ResourceLocation(EssentialApocalypse.MOD_ID, "textures/misc/burlap_overlay.png");

    @SubscribeEvent
    public static void renderOverlay(RenderGuiOverlayEvent.Post event)
    {
        // Acting only after the helmet overlay keeps this to one draw per frame and places it at
        // that overlay's point in the order.
        if (event.getOverlay() != VanillaGuiOverlay.HELMET.type()) return;
        if (!CuriosUtils.hasCurio(Minecraft.m_91087_().f_91074_, EAItemInit.SACK.get())) return;
        Window window = event.getWindow();
        int width = window.m_85445_();
        int height = window.m_85446_();
        // Drawn at 0,0 with z -90; the texture size passed equals the drawn size, so the whole
        // image stretches once across the scaled window.
        event.getGuiGraphics().m_280398_(BURLAP_TEXTURE, 0, 0, -90, 0.0F, 0.0F, width, height, width, height);
    }
}
