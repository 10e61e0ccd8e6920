package net.selterel.essentialapocalypse.common.item;

import java.util.concurrent.atomic.AtomicInteger;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CigaretteItem extends Item {
    public CigaretteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The "other" hand is picked: MAIN_HAND maps to OFF_HAND, and anything else maps to
        // MAIN_HAND.
        InteractionHand oppositeHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        // m_6672_ is called only when the other hand holds Items.f_42409_. In every case the base
        // result is returned.
        if (player.m_21120_(oppositeHand).m_41720_() == Items.f_42409_) {
            player.m_6672_(hand);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Use lasts 10 ticks, so the tick value of 9 checked below comes up once in a full use.
        return 10;
    }

    @Override
    public UseAnim m_6164_(final ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_5929_(Level level, LivingEntity living, ItemStack stack, int ticks) {
        // The sound plays only when the tick argument is exactly 9.
        if (ticks == 9) {
            living.m_5496_(SoundEvents.f_11942_, 1.0F, 1.0F);
        }
    }

    @Override
    public ItemStack m_5922_(final ItemStack stack, final Level level, final LivingEntity livingEntity) {
        // The result is -1 when there is no free "face" slot. In that case the stack is left as it
        // is and nothing is lit.
        int slot = getEmptyCurio(livingEntity, "face");
        if (slot > -1) {
            stack.m_41774_(1);
            final ItemStack newStack = new ItemStack(EAItemInit.LIT_CIGARETTE.get());
            LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(livingEntity);
            slotInv.ifPresent(inv -> {
                inv.getStacksHandler("face").ifPresent(head -> {
                    // This writes into the slot that getEmptyCurio found to be empty a moment
                    // earlier.
                    head.getStacks().setStackInSlot(slot, newStack);
                });
            });
        }

        return stack;
    }

    /**
     * Returns the lowest slot index in the group whose stack passes m_41619_. Returns -1 when no
     * slot does, or when the group or inventory is missing.
     */
    public int getEmptyCurio(LivingEntity livingEntity, String curiosId) {
        // An AtomicInteger is used because the lambdas can't assign to a local variable.
        final AtomicInteger emptySlot = new AtomicInteger(-1);
        CuriosApi.getCuriosInventory(livingEntity).ifPresent(itemHandler -> {
            itemHandler.getStacksHandler(curiosId).ifPresent(stackHandler -> {
                for(int i = 0; i < stackHandler.getSlots(); i++) {
                    if(stackHandler.getStacks().getStackInSlot(i).m_41619_()) {
                        emptySlot.set(i);
                        break;
                    }
                }
            });
        });
        return emptySlot.get();
    }
}
