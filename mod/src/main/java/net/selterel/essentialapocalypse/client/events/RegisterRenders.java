/*
 * Binds each mod entity type to its renderer and lazily creates the four slim armour models. The
 * models stay null until checkForInitModels runs, which builds them from the layers registered
 * under RegisterLayers' locations. Code that reads these static fields must call it first. The six
 * grenade entity types share one renderer class, while the shell, air drop, rocket and slingshot
 * bullet each get their own.
 */
package net.selterel.essentialapocalypse.client.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.client.model.armour.SlimBootsModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimChestplateModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimHelmetModel;
import net.selterel.essentialapocalypse.client.model.armour.SlimLeggingsModel;
import net.selterel.essentialapocalypse.client.renderer.ThrowableGrenadeRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.AirdropRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.MissileRenderer;
import net.selterel.essentialapocalypse.client.renderer.payload.ShellRenderer;
import net.selterel.essentialapocalypse.registry.EAEntityInit;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EssentialApocalypse.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterRenders
{
    //Slim armour models, baked on first use by checkForInitModels.
    public static SlimHelmetModel<?> SLIM_HELMET_MODEL = null;
    public static SlimChestplateModel<?> SLIM_CHESTPLATE_MODEL = null;
    public static SlimLeggingsModel<?> SLIM_LEGGINGS_MODEL = null;
    public static SlimBootsModel<?> SLIM_BOOTS_MODEL = null;

    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event)
    {
        // Renderer constructors are passed as references. The game calls them with a renderer
        // context when it builds renderers, not at this point.
        event.registerEntityRenderer(EAEntityInit.FRAG_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.RED_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.ORANGE_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.GREEN_SMOKE_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.GAS_GRENADE.get(), ThrowableGrenadeRenderer::new);
        event.registerEntityRenderer(EAEntityInit.ARTILLERY_SHELL.get(), ShellRenderer::new);
        event.registerEntityRenderer(EAEntityInit.AIR_DROP.get(), AirdropRenderer::new);
        event.registerEntityRenderer(EAEntityInit.AIRSTRIKE_ROCKET.get(), MissileRenderer::new);
        // The slingshot bullet uses the vanilla thrown item renderer, which draws the entity's
        // item instead of a custom model.
        event.registerEntityRenderer(EAEntityInit.SLINGSHOT_BULLET.get(), ThrownItemRenderer::new);
    }

    /**
     * Does exactly what it sounds like, checks if the armour models have been created. If so, we'll exit this. Otherwise, we'll create all 4 models.
     */
    public static void checkForInitModels()
    {
        // Only the helmet field is tested. The four fields are assigned together below, so a
        // non-null helmet stands for all four, and later calls return at once.
        if(SLIM_HELMET_MODEL != null) return;
        // Each model wraps the part that m_171103_ returns for the matching RegisterLayers
        // location.
        EntityModelSet mcModels = Minecraft.m_91087_().m_167973_();
        SLIM_HELMET_MODEL = new SlimHelmetModel<>(mcModels.m_171103_(RegisterLayers.SLIM_HELMET));
        SLIM_CHESTPLATE_MODEL = new SlimChestplateModel<>(mcModels.m_171103_(RegisterLayers.SLIM_CHESTPLATE));
        SLIM_LEGGINGS_MODEL = new SlimLeggingsModel<>(mcModels.m_171103_(RegisterLayers.SLIM_LEGGINGS));
        SLIM_BOOTS_MODEL = new SlimBootsModel<>(mcModels.m_171103_(RegisterLayers.SLIM_BOOTS));
    }
}
