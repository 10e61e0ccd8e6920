/*
 * Lights a cigarette into a face curio slot. A use of length 10 starts only when the other hand
 * holds Items.f_42409_ and no LIT_CIGARETTE is already worn. A sound plays partway through the
 * use. On completion one item is consumed and a new LIT_CIGARETTE goes into the first empty "face"
 * slot.
 */
package net.selterel.essentialapocalypse.common.item;

import java.util.concurrent.atomic.AtomicInteger;

import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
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
    	InteractionHand oppositeHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
	    // When this check fails, m_6672_ is skipped and only the parent's result is returned.
	    if(player.m_21120_(oppositeHand).m_41720_() == Items.f_42409_ && !CuriosUtils.hasCurio(player, EAItemInit.LIT_CIGARETTE.get())) {
			player.m_6672_(hand);
		}
		
		return super.m_7203_(level, player, hand);
	}
	
	@Override
	public int m_8105_(ItemStack stack) {
		return 10;
	}
	
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}
	
	@Override
	public void m_5929_(Level level, LivingEntity living, ItemStack stack, int ticks) {
		// The sound fires once per use, when the remaining count passed in is 9, one below the
		// duration of 10.
		if(ticks == 9) {
			living.m_5496_(SoundEvents.f_11942_, 1.0F, 1.0F);
		}
	}
	
	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
		final int slot = getEmptyCurio(livingEntity, "face");
		// When every face slot is filled, getEmptyCurio gives -1 and the stack comes back
		// unchanged, with nothing consumed.
		if(slot > -1) {
			stack.m_41774_(1);
			final ItemStack newStack = new ItemStack(EAItemInit.LIT_CIGARETTE.get());
			final LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(livingEntity);
			slotInv.ifPresent(inv -> {
				inv.getStacksHandler("face").ifPresent(face -> {
					face.getStacks().setStackInSlot(slot, newStack);
				});
			});
		}
		
		return stack;
	}
	
	public int getEmptyCurio(LivingEntity livingEntity, String curiosId) {
		// AtomicInteger is a mutable holder, because the lambdas below may only capture
		// effectively final locals. It stays at -1 when there is no curio inventory, no handler
		// for curiosId or no empty slot.
		final AtomicInteger emptySlot = new AtomicInteger(-1);
		CuriosApi.getCuriosInventory(livingEntity).ifPresent(itemHandler -> {
			itemHandler.getStacksHandler(curiosId).ifPresent(stackHandler -> {
				for(int i = 0; i < stackHandler.getSlots(); i++) {
					if(stackHandler.getStacks().getStackInSlot(i).m_41619_()) {
						emptySlot.set(i);
						// Breaking out keeps the lowest empty index.
						break;
					}
				}
			});
		});
		
		return emptySlot.get();
	}
}
