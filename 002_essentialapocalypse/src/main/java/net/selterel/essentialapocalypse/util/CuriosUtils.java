package net.selterel.essentialapocalypse.util;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosUtils {

    /**
     * Only a Player is searched. Any other entity, or no match, gives f_41583_ instead of null, so
     * callers never need a null check.
     */
    public static ItemStack findEquippedCurioStack(Entity entity, Item toFind) {
        if (entity instanceof Player player) {
            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(toFind, player);
            if (optional.isEmpty()) {
                return ItemStack.f_41583_;
            }
            return optional.get().getRight();
        }
        return ItemStack.f_41583_;
    }

    /**
     * Gives the full match, with slot identifier, index and stack. Non-players and misses get
     * nullTriple, whose three parts are all null, so callers must check the parts before use.
     */
    public static ImmutableTriple<String, Integer, ItemStack> findEquippedCurioTriple(Entity entity, Item toFind) {
        if (entity instanceof Player player) {
            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(toFind, player);
            if (optional.isPresent()) {
                return optional.get();
            }
            return ImmutableTriple.nullTriple();
        }
        return ImmutableTriple.nullTriple();
    }

    /**
     * Unlike the two methods above, this accepts any LivingEntity, not only players.
     */
    public static boolean hasCurio(Entity entity, Item toFind) {
        if (entity instanceof LivingEntity entityLiving) {
            return CuriosApi.getCuriosHelper().findEquippedCurio(toFind, entityLiving).isPresent();
        }
        return false;
    }

    public static void getCurios(LivingEntity entity, String type) {
        LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(entity);

        slotInv.ifPresent(inv -> {
            inv.getStacksHandler(type).ifPresent(slot -> {
                slot.getStacks();
            });
        });
    }
}
