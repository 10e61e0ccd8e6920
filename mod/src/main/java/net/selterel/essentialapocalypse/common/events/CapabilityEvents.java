package net.selterel.essentialapocalypse.common.events;

import net.selterel.essentialapocalypse.EssentialApocalypse;
import net.selterel.essentialapocalypse.common.capability.PlayerHealthStatus;
import net.selterel.essentialapocalypse.common.capability.PlayerStatusProvider;
import net.selterel.essentialapocalypse.data.ModDamageSources;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class CapabilityEvents {

    /**
     * Acts only on the server side, once a tick (its end phase). Bleed damage fires when the counter
     * is a multiple of 10; the status line goes to the debug log and the bleed/heal bookkeeping
     * fires when it is a multiple of 20.
     */
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
            event.player.getCapability(PlayerStatusProvider.PLAYER_HEALTH).ifPresent(health -> {
                String s = "Bleeding = " + health.getBleed() + "\nHealing = " + health.getBleedHeal();
                boolean bleeding = health.getBleed() > 0;
                boolean healing = health.getBleedHeal() > 0;
                if (bleeding && event.player.f_19797_ % 10 == 0) {
                    // Damage scales with the bleed level. For example, level 5 gives 5 * 0.2 = 1.0
                    // per hit.
                    float damage = health.getBleed() * 0.2F;

                    Registry<DamageType> damageTypes = event.player.m_9236_().m_9598_().m_175515_(Registries.f_268580_);
                    DamageSource bleed = new DamageSource(damageTypes.m_246971_(ModDamageSources.BLEEDING));
                    event.player.m_6469_(bleed, damage);
                    // Reset invulnerability time to ensure next hit damage is applied
                    event.player.f_19802_ = 0;
                }
                // The heal counter is spent first, one step per pass. Once it reaches zero while
                // still bleeding, the bleed level drops by one and the counter restarts at 100. A
                // leftover counter with no bleed is cleared.
                if (event.player.f_19797_ % 20 == 0) {
                    EssentialApocalypse.LOGGER.debug(s);
                    if (bleeding && healing) {
                        health.subBleedHeal();
                    } else {
                        if (bleeding) {
                            health.subBleedLevel();
                            health.setBleedHeal(PlayerHealthStatus.MAX_BLEED_HEAL);
                        } else if (healing) {
                            health.setBleedHeal(0);
                        }
                    }
                }
            });
        }
    }
}
