package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import com.mojang.blaze3d.platform.InputConstants;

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
 * Client-only handlers that hide hands and block left clicks while the CUFFS curio is worn.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = MOD_ID)
public class LockedHandsClientEvent {

    /**
     * Cancels first-person arm rendering while cuffed. If a container screen is open,
     * player.m_6915_() is called first.
     */
    @SubscribeEvent
    public static void renderHand(RenderArmEvent event) {
        AbstractClientPlayer player = event.getPlayer();

        if (!CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()))
            return;

        Screen openScreen = Minecraft.m_91087_().f_91080_;
        if (openScreen instanceof AbstractContainerScreen)
            player.m_6915_();

        event.setCanceled(true);
    }

    /**
     * Cancels rendering of held items in first person for the local player while cuffed.
     */
    @SubscribeEvent
    public static void renderItemInHand(RenderHandEvent event) {
        if (!CuriosUtils.hasCurio(Minecraft.m_91087_().f_91074_, EAItemInit.CUFFS.get()))
            return;

        event.setCanceled(true);
    }

    /**
     * Cancels left mouse presses only when cuffed and isInGame holds. Other buttons, and clicks
     * inside screens, pass through.
     */
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.MouseButton.Pre event) {
        Player player = Minecraft.m_91087_().f_91074_;

        // The null check covers mouse input before a world is loaded.
        if (player == null || !CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()))
            return;

        if (isInGame()) {
            if (event.getButton() == InputConstants.MOUSE_BUTTON_LEFT) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * All four conditions must hold; each failing one returns false before the next is checked.
     */
    private static boolean isInGame() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91265_() != null) return false;
        if (mc.f_91080_ != null) return false;
        if (!mc.f_91067_.m_91600_()) return false;
        return mc.m_91302_();
    }

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void livingRender(RenderPlayerEvent event) {
        if (CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get())) {
            PlayerRenderer renderer = event.getRenderer();
            PlayerModel<AbstractClientPlayer> model = (PlayerModel<AbstractClientPlayer>) renderer.m_7200_();

            model.f_102815_ = HumanoidModel.ArmPose.TOOT_HORN;
            model.f_102816_ = HumanoidModel.ArmPose.TOOT_HORN;
        }
    }
}
