/*
 * Scales melee damage dealt with a knife at close range by a configured multiplier.
 */
package net.selterel.essentialapocalypse.common.events;

import net.selterel.essentialapocalypse.common.item.KnifeItem;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KnifeAttackEvent {

    @SubscribeEvent
    public static void knifeAttack(LivingHurtEvent event) {
        // A multiplier of exactly 1.0 would leave the damage unchanged, so the whole check is
        // skipped.
        if(CommonConfig.knifeBuffMultiplier.get() != 1.0) {
            LivingEntity target = event.getEntity();
            Entity source = event.getSource().m_7639_();
            if(source instanceof LivingEntity attacker) {
                ItemStack stack = attacker.m_21205_();
                if(stack.m_41720_() instanceof KnifeItem) {
                    // The distance is squared, so 6.25 means within 2.5 blocks. For example, 4
                    // damage with a multiplier of 1.5 becomes 6.
                    if(attacker.m_20280_(target) <= 6.25) {
                        event.setAmount((float) (event.getAmount() * CommonConfig.knifeBuffMultiplier.get()));
                    }
                }
            }
        }
    }
}
