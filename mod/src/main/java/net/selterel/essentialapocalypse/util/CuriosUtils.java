/*
 * Wraps Curios API lookups of what an entity has equipped. The two finders search only players and
 * return a fallback otherwise. hasCurio accepts any LivingEntity. getCurios collects every stack
 * in the slots of one named slot type. No state is kept, so each call queries the Curios helper
 * anew.
 */
package net.selterel.essentialapocalypse.util;

import java.util.ArrayList;
import java.util.List;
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
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosUtils {

    /**
     * Returns the stack part of the match the Curios helper reports. A non-player entity or no
     * match both give ItemStack.f_41583_, so the result is never null.
     */
    public static ItemStack findEquippedCurioStack(Entity entity, Item item){
        if(entity instanceof Player player){
            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(item, player);

            if(optional.isEmpty()){
                return ItemStack.f_41583_;
            } else {
                return optional.get().getRight();
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * Same lookup, but it keeps the slot identifier and index. On a miss it returns
     * ImmutableTriple.nullTriple(), whose parts are all null, so callers must check the parts and
     * not the triple itself.
     */
    public static ImmutableTriple<String, Integer, ItemStack> findEquippedCurioTriple(Entity entity, Item item){
        if(entity instanceof Player player){
            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(item, player);

            if(optional.isPresent()){
                return optional.get();
            } else {
                return ImmutableTriple.nullTriple();
            }
        }

        return ImmutableTriple.nullTriple();
    }

    public static boolean hasCurio(Entity entity, Item item){
        if(entity instanceof LivingEntity entityLiving){
            return CuriosApi.getCuriosHelper().findEquippedCurio(item, entityLiving).isPresent();
        }

        return false;
    }

    public static List<ItemStack> getCurios(LivingEntity entity, String type) {
        List<ItemStack> stacks = new ArrayList<>();

        LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(entity);
        // The list stays empty if the entity has no curios handler or no slot type named by type.
        slotInv.ifPresent(inv -> inv.getStacksHandler(type).ifPresent(slot -> {
            IDynamicStackHandler stackHandler = slot.getStacks();

            // Adds one entry per slot index, empty slots included, so two slots of a type always
            // give two entries.
            for(int i = 0; i < stackHandler.getSlots(); i++){
                stacks.add(stackHandler.getStackInSlot(i));
            }
        }));

        return stacks;
    }

}
