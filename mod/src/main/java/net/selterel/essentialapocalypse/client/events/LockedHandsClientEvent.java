/*
 * Changes what a cuffed player sees and can do on the client. Every handler first asks CuriosUtils
 * whether the relevant player has the CUFFS curio equipped. For a cuffed player, first-person arm
 * and hand rendering is cancelled, left clicks are cancelled while in game, and third-person
 * rendering forces both arm poses on the player model. Only the click handler consults
 * ClientPacketHandler.isInGame, so screens still accept clicks.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.ClientPacketHandler;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side handling for players wearing cuffs.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = EssentialApocalypse.MOD_ID)
public class LockedHandsClientEvent
{
    @SubscribeEvent
    public static void renderHand(final RenderArmEvent event)
    {
        // This handler takes the player from the event rather than from the client instance.
        AbstractClientPlayer player = event.getPlayer();
        if (!CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get())) {

            return;

        }
        Screen openScreen = Minecraft.m_91087_().f_91080_;
        // m_6915_ is called on the player only while a container screen is open, but the arm
        // render is cancelled in every cuffed case.
        if (openScreen instanceof AbstractContainerScreen<?>)
        {
            player.m_6915_();
        }
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void renderItemInHand(final RenderHandEvent event)
    {
        // Cuffed players don't render their hands in first person.
        if (!CuriosUtils.hasCurio(Minecraft.m_91087_().f_91074_, EAItemInit.CUFFS.get()))
        {
            return;
        }
        event.setCanceled(true);
    }

    // Blocks left clicks in game while cuffed.
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.MouseButton.Pre event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()))
        {
            // This check comes after the cuffs test, so clicks made in screens or while the mouse
            // is released pass through untouched.
            if(!ClientPacketHandler.isInGame()) return;

            // Only button 0 is blocked; other buttons are left alone.
            if(event.getButton() == 0)
            {

                event.setCanceled(true);

            }

        }
    }

    @SubscribeEvent
    public static void livingRender(RenderPlayerEvent event)
    {
        // RenderPlayerEvent is the parent of the Pre and Post events, so this runs for both. It
        // writes straight into the renderer's model.
        if(CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()))
        {
            PlayerRenderer playerRenderer = event.getRenderer();
            PlayerModel<AbstractClientPlayer> playerModel = playerRenderer.m_7200_();
            playerModel.f_102815_ = HumanoidModel.ArmPose.TOOT_HORN;
            playerModel.f_102816_ = HumanoidModel.ArmPose.TOOT_HORN;
        }
    }
}
