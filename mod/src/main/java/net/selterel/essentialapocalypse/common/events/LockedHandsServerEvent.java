/*
 * Server-side rules for players wearing cuffs or carrying passengers, built on cancelled
 * interaction events. Wearing cuffs blocks breaking, attacking and item use, and carrying a
 * passenger blocks the same three. An empty-handed player can pull a sack off another player's
 * head, or open a cuffed player's inventory as a chest menu. Cuffed right-clicks on blocks wear
 * the cuffs down at random, and every locked player is slowed each tick.
 */
package net.selterel.essentialapocalypse.common.events;

import java.util.Random;

import net.selterel.essentialapocalypse.common.container.OtherPlayerInventory;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.selterel.essentialapocalypse.util.TagUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@Mod.EventBusSubscriber(modid = "esap")
public class LockedHandsServerEvent {
    @SubscribeEvent
    public static void leftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if(CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) || !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void placeBlock(BlockEvent.EntityPlaceEvent event) {
        if(CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void leftClickEntity(AttackEntityEvent event) {
        if(CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) || !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        Player player = event.getEntity();
        // Targets tagged for interaction stay usable while cuffed. A player carrying passengers is
        // also let through here, even when cuffed.
        if(!target.m_6095_().m_204039_(TagUtils.INTERACT_WHEN_CUFFED) && player.m_20197_().isEmpty()) {
            if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get())) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void entityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Entity target = event.getTarget();
        Player player = event.getEntity();
        if(target instanceof Player playerTarget) {
            // Both the sack removal and the inventory access need an empty main hand.
            if(player.m_21205_().m_41619_()) {
                Vec3 clickPos = event.getLocalPos();
                if(headClicked(clickPos, playerTarget) && CuriosUtils.hasCurio(playerTarget, EAItemInit.SACK.get())) {
                    ImmutableTriple<String, Integer, ItemStack> item = CuriosUtils.findEquippedCurioTriple(playerTarget, EAItemInit.SACK.get());
                    int id = item.middle;
                    ItemStack stack = item.right;
                    // The sack cooldown checked here is the interacting player's, and it is set
                    // again below after a removal, limiting grabs to one per 20 ticks.
                    if(!player.m_36335_().m_41519_(EAItemInit.SACK.get())) {
                        LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(playerTarget);
                        // Clears the found index in the target's "head" curio slots, so the sack
                        // taken from the triple moves to the interactor's hand rather than being
                        // copied.
                        slotInv.ifPresent(handler -> handler.getStacksHandler("head")
                                .ifPresent(head -> head.getStacks().setStackInSlot(id, ItemStack.f_41583_)));
                        player.m_21008_(InteractionHand.MAIN_HAND, stack);
                        player.m_36335_().m_41524_(stack.m_41720_(), 20);
                    }
                } else if(CuriosUtils.hasCurio(playerTarget, EAItemInit.CUFFS.get()) && !player.m_6047_()
                        && !player.m_36335_().m_41519_(EAItemInit.CUFFS.get()) && !player.m_36335_().m_41519_(EAItemInit.SACK.get())) {
                    if(player instanceof ServerPlayer && playerTarget instanceof ServerPlayer serverTarget) {
                        player.m_5893_(new SimpleMenuProvider((windowID, playerInv, menuPlayer) -> {
                            // A five-row chest menu over the target's inventory, titled with the
                            // target's display name.
                            return new ChestMenu(MenuType.f_39961_, windowID, playerInv, new OtherPlayerInventory(serverTarget), 5);
                        }, playerTarget.m_5446_()));
                    }
                }
            }
        }
    }

    // The click position is relative to the target's feet, so it is compared to the eye height directly
    private static boolean headClicked(Vec3 clickedPos, Player target) {
        // With an eye height of 1.62, any click at 1.42 or higher counts as the head.
        return clickedPos.f_82480_ >= target.m_6431_(target.m_20089_(), target.m_6972_(target.m_20089_())) - 0.2;
    }

    @SubscribeEvent
    public static void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // While the cuffs are on cooldown this whole block is skipped.
        if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()) && !player.m_36335_().m_41519_(EAItemInit.CUFFS.get())) {
            // With this effect active, the click is cancelled without a chance to damage the cuffs
            // or start a cooldown.
            if(player.m_21023_(MobEffects.f_19599_)) {
                event.setCanceled(true);
                return;
            }
            ImmutableTriple<String, Integer, ItemStack> item = CuriosUtils.findEquippedCurioTriple(player, EAItemInit.CUFFS.get());
            String type = item.left;
            int id = item.middle;
            ItemStack stack = item.right;
            // Gives 0 or 1, so each accepted click damages the cuffs with a one-in-two chance.
            int random = new Random().nextInt(2);
            if (!player.m_9236_().m_5776_()) {
                if(random == 0) {
                    // Removes one point of durability; if that breaks the cuffs, the curio API is
                    // told which slot type and index broke.
                    stack.m_41622_(1, player, (damager) -> {
                        CuriosApi.getCuriosHelper().onBrokenCurio(type, id, damager);
                    });
                }
            }
            player.m_5496_(SoundEvents.f_11794_, 2, 1);
            // The 20-tick cooldown limits both the sound and the damage roll to once per second.
            player.m_36335_().m_41524_(EAItemInit.CUFFS.get(), 20);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void rightClickItem(PlayerInteractEvent.RightClickItem event) {
        if(CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) || !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerLockedTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Runs only in the END phase, so it scales the velocity left after the tick's own movement
        // update.
        if(event.phase == TickEvent.Phase.END) {
            if(CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()) || !player.m_20197_().isEmpty()) {
                // Only horizontal velocity is scaled and vertical is kept. In the air or while
                // gliding the speed is kept at 0.85 per tick, and on the ground at 0.75, so 0.2
                // drops to 0.15 in one grounded tick.
                if (player.m_21255_() || !player.m_20096_()) {
                    player.m_20256_(player.m_20184_().m_82542_(0.85, 1, 0.85));
                } else {
                    player.m_20256_(player.m_20184_().m_82542_(0.75, 1, 0.75));
                }
            }
        }
    }
}
