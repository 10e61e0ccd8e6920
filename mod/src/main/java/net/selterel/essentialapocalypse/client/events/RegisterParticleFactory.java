/*
 * Binds each grenade particle type to the provider that builds its particles once the client
 * registers particle providers. Every registerSpriteSet call gives the provider constructor the
 * sprite set loaded for that type. All five smoke colours share one provider class, their small
 * variants share another, and gas and small gas each use their own.
 */
package net.selterel.essentialapocalypse.client.events;

import static net.selterel.essentialapocalypse.EssentialApocalypse.MOD_ID;

import net.selterel.essentialapocalypse.common.particle.GasGrenadeParticle;
import net.selterel.essentialapocalypse.common.particle.SmokeGrenadeParticle;
import net.selterel.essentialapocalypse.registry.EAParticleInit;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod bus, where RegisterParticleProvidersEvent is posted during client setup, and
 * not on the Forge game bus.
 */
@Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterParticleFactory {

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Colour is not passed to the provider, so a colour difference has to come from the sprite
        // set registered for each type.
        event.registerSpriteSet(EAParticleInit.GRAY_SMOKE.get(), SmokeGrenadeParticle.SmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.GREEN_SMOKE.get(), SmokeGrenadeParticle.SmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.ORANGE_SMOKE.get(), SmokeGrenadeParticle.SmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.RED_SMOKE.get(), SmokeGrenadeParticle.SmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.PURPLE_SMOKE.get(), SmokeGrenadeParticle.SmokeGrenadeProvider::new);
        // Gas uses GasGrenadeProvider instead of the smoke provider, though the registration works
        // the same way.
        event.registerSpriteSet(EAParticleInit.GAS.get(), GasGrenadeParticle.GasGrenadeProvider::new);

        // Small smoke types get SmallSmokeGrenadeProvider, so their particle settings can differ
        // from the full-size smoke that uses the same colours.
        event.registerSpriteSet(EAParticleInit.SMALL_GRAY_SMOKE.get(), SmokeGrenadeParticle.SmallSmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.SMALL_GREEN_SMOKE.get(), SmokeGrenadeParticle.SmallSmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.SMALL_ORANGE_SMOKE.get(), SmokeGrenadeParticle.SmallSmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.SMALL_RED_SMOKE.get(), SmokeGrenadeParticle.SmallSmokeGrenadeProvider::new);
        event.registerSpriteSet(EAParticleInit.SMALL_PURPLE_SMOKE.get(), SmokeGrenadeParticle.SmallSmokeGrenadeProvider::new);

        // Small gas mirrors the smoke pattern and pairs its own type with SmallGasGrenadeProvider.
        event.registerSpriteSet(EAParticleInit.SMALL_GAS.get(), GasGrenadeParticle.SmallGasGrenadeProvider::new);
    }
}
