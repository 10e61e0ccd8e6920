/*
 * Once Forge has drawn the helmet overlay, this checks the local player's equipped single and dual
 * tube goggles. Each goggle whose stack is switched on and still charged draws its vignette across
 * the whole scaled window.
 */
package net.selterel.essentialapocalypse.client.events;

import com.mojang.blaze3d.platform.Window;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws the goggle vignette while a worn goggle is on and charged, where the pumpkin overlay goes.
 */
@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, value = Dist.CLIENT)
public class NVGRenderEvent
{
    public static final ResourceLocation NVG_SINGLE_VIGNETTE = new ResourceLocation(EssentialApocalypse.MOD_ID, "textures/misc/nvg_single_vignette.png");
    public static final ResourceLocation NVG_DOUBLE_VIGNETTE = new ResourceLocation(EssentialApocalypse.MOD_ID, "textures/misc/nvg_double_vignette.png");

    @SubscribeEvent
    public static void renderOverlay(RenderGuiOverlayEvent.Post event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        // A missing local player stops everything before any curio lookup.
        if (player == null || event.getOverlay() != VanillaGuiOverlay.HELMET.type()) return;
        if (isOn(CuriosUtils.findEquippedCurioStack(player, EAItemInit.SINGLE_TUBE_NVG.get()))) draw(event, NVG_SINGLE_VIGNETTE);
        // Both checks run, so if both goggles are on the double vignette is drawn over the single
        // one.
        if (isOn(CuriosUtils.findEquippedCurioStack(player, EAItemInit.DUAL_TUBE_NVG.get()))) draw(event, NVG_DOUBLE_VIGNETTE);
    }

    private static boolean isOn(ItemStack stack)
    {
        // An empty stack means the goggle is not worn and counts as off.
        if (stack.m_41619_()) return false;
        CompoundTag tag = stack.m_41784_();
        // Needs both flags: "On" true with "Charge" 0 stays dark, and a charge above 0 with "On"
        // false stays dark too.
        return tag.m_128471_("On") && tag.m_128451_("Charge") > 0;
    }

    private static void draw(RenderGuiOverlayEvent.Post event, ResourceLocation texture)
    {
        Window window = event.getWindow();
        int width = window.m_85445_();
        int height = window.m_85446_();
        // Same stretch as the sack overlay: z -90, and the texture size equals the window size, so
        // the image covers the screen once.
        event.getGuiGraphics().m_280398_(texture, 0, 0, -90, 0.0F, 0.0F, width, height, width, height);
    }
}
