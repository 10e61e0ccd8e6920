/*
 * Damages breakable curios when a player is hurt. For a player hit whose level returns false from
 * m_5776_, and whose damage source passes shouldDamage, it walks the equipped curio slots from the
 * Curios API. Each stack whose item implements IDamageableCurio and which CuriosUtils also finds
 * equipped loses one durability point. When a stack breaks, the slot identifier and index that
 * CuriosUtils gives are passed to the Curios helper's onBrokenCurio.
 */
package net.selterel.essentialapocalypse.common.events;

import net.selterel.essentialapocalypse.common.item.IDamageableCurio;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * event to handle how curios which can break handle taking damage
 */
@Mod.EventBusSubscriber
public class CuriosDamageEvent {

    @SubscribeEvent
    public static void livingHurtEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            if (shouldDamage(event.getSource())) {
                LazyOptional<ICuriosItemHandler> optionalHandler = CuriosApi.getCuriosInventory(player);
                // A player without a curios inventory gives an empty optional, so nothing is
                // damaged.
                optionalHandler.ifPresent(handler -> {
                    IItemHandlerModifiable modifiable = handler.getEquippedCurios();
                    // Every slot is checked, so one hit can wear down several damageable curios at
                    // once.
                    for (int i = 0; i < modifiable.getSlots(); i++) {
                        ItemStack stack = modifiable.getStackInSlot(i);
                        if (stack.m_41720_() instanceof IDamageableCurio) {
                            Item item = stack.m_41720_();
                            // The triple's left value is the slot identifier and its middle value
                            // is the index, both used only if the stack breaks.
                            if (CuriosUtils.hasCurio(player, item)) {
                                ImmutableTriple<String, Integer, ItemStack> triple = CuriosUtils.findEquippedCurioTriple(player, item);
                                // The cost is always 1 per qualifying hit, however much damage was
                                // dealt.
                                stack.m_41622_(1, player,
                                        damager -> CuriosApi.getCuriosHelper().onBrokenCurio(triple.left, triple.middle, damager));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * @param source the cause of the damage
     * @return set whether damage should be dealt based on the source of the hurt.
     */
    private static boolean shouldDamage(DamageSource source) {
        // Only these eight DamageTypes keys damage curios; any other source returns false and
        // leaves them untouched.
        return source.m_276093_(DamageTypes.f_268739_) ||
                source.m_276093_(DamageTypes.f_268565_) ||
                source.m_276093_(DamageTypes.f_268526_) ||
                source.m_276093_(DamageTypes.f_268566_) ||
                source.m_276093_(DamageTypes.f_268534_) ||
                source.m_276093_(DamageTypes.f_268464_) ||
                source.m_276093_(DamageTypes.f_268448_) ||
                source.m_276093_(DamageTypes.f_268714_);
    }
}
