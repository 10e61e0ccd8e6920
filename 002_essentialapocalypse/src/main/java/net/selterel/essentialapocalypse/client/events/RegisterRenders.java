package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.selterel.essentialapocalypse.client.renderer.ThrowableGrenadeRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.AirdropRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.MissileRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.ShellRenderer;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Each entity type must have a renderer registered here, or the client cannot draw it.
 */
@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterRenders {

    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
        // All grenade variants share ThrowableGrenadeRenderer.
        event.registerEntityRenderer(EAEntityInit.FRAG_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.RED_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.ORANGE_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.GREEN_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.GAS_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.ARTILLERY_SHELL.get(), ShellRenderer::new);
        event.registerEntityRenderer(EAEntityInit.AIR_DROP.get(), AirdropRenderer::new);
        event.registerEntityRenderer(EAEntityInit.AIRSTRIKE_ROCKET.get(), MissileRenderer::new);
        // The slingshot bullet uses the vanilla thrown item renderer, so it is drawn as its item
        // sprite.
        event.registerEntityRenderer(EAEntityInit.SLINGSHOT_BULLET.get(), ThrownItemRenderer::new);
    }
}
