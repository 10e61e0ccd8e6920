package net.selterel.essentialapocalypse.common.events;

import java.util.Random;

import net.selterel.essentialapocalypse.common.container.OtherPlayerInventory;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.util.CuriosUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.Minecart;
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

/**
 * event to handle how restraints work server side
 */
@Mod.EventBusSubscriber(modid = "esap")
public class LockedHandsServerEvent {

    /**
     * Prevent the block breaking while wearing cuffs or carrying passengers
     * @param event event to handle left clicking on blocks
     */
    @SubscribeEvent
    public static void leftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Cuffs or any passenger blocks left-clicking blocks. Either condition alone is enough.
        if (CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) ||
                !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    /**
     * Prevent a player from placing blocks while wearing cuffs
     * @param event event to handle placing blocks
     */
    @SubscribeEvent
    public static void placeBlock(BlockEvent.EntityPlaceEvent event) {
        // Placement is blocked only by cuffs; passengers do not prevent it.
        if (CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get())) {
            event.setCanceled(true);
        }
    }

    /**
     * prevent a player from attacking entities while wearing cuffs or carrying passengers
     * @param event event to handle left clicking on entities
     */
    @SubscribeEvent
    public static void leftClickEntity(AttackEntityEvent event) {
        if (CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) ||
            !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    /**
     * Prevent a player wearing cuffs from interacting with entities other than vehicles
     * @param event event to handle right clicking on entities
     */
    @SubscribeEvent
    public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        Player player = event.getEntity();
        // Vehicles stay usable so a cuffed player can still mount or ride. With a passenger, the
        // cuffs check is skipped entirely.
        if (!(target instanceof Minecart) && !(target instanceof AbstractHorse) && !(target instanceof Boat) &&
                player.m_20197_().isEmpty()) {
            if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Event to handle when a normal player interacts with a sack wearing player
     * @param event EntityInteractSpecific event
     */
    @SubscribeEvent
    public static void entityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Entity target = event.getTarget();
        Player player = event.getEntity();
        // The interacting player's main hand must pass the m_41619_ check before a sack can be
        // pulled or an inventory opened.
        if (target instanceof Player playerTarget && player.m_21205_().m_41619_()) {
            Vec3 clickPos = event.getLocalPos();

            // The sack takes priority: a head click on a sack wearer removes it, even if the
            // target is also cuffed.
            if (headClicked(clickPos, playerTarget) && CuriosUtils.hasCurio(playerTarget, EAItemInit.SACK.get())) {
                ImmutableTriple<String, Integer, ItemStack> item = CuriosUtils.findEquippedCurioTriple(playerTarget, EAItemInit.SACK.get());
                int id = item.middle;
                ItemStack stack = item.right;
                // The shared cooldown on the sack item stops repeated grabs; it is set to 20
                // below.
                if (!player.m_36335_().m_41519_(EAItemInit.SACK.get())) {
                    LazyOptional<ICuriosItemHandler> slotInv = CuriosApi.getCuriosHelper().getCuriosHandler(playerTarget);
                    slotInv.ifPresent(inv -> {
                        // The sack is cleared by the index from findEquippedCurioTriple in the
                        // "head" stacks handler. If the handler is absent, the stack still moves
                        // to the hand.
                        inv.getStacksHandler("head").ifPresent(
                                head -> head.getStacks().setStackInSlot(id, ItemStack.f_41583_));
                    });

                    // This replaces whatever the main hand holds with the removed sack stack.
                    player.m_21008_(InteractionHand.MAIN_HAND, stack);
                    player.m_36335_().m_41524_(stack.m_41720_(), 20);
                }
            } else if (CuriosUtils.hasCurio(playerTarget, EAItemInit.CUFFS.get()) && !player.m_6047_()) {
                if (!player.m_36335_().m_41519_(EAItemInit.CUFFS.get()) &&
                    !player.m_36335_().m_41519_(EAItemInit.SACK.get())) {
                    // The menu needs server players on both sides. It shows the target's inventory
                    // as a 5-row chest menu.
                    if (player instanceof ServerPlayer && playerTarget instanceof ServerPlayer serverTarget) {
                        player.m_5893_(new SimpleMenuProvider(
                                (windowID, playerInv, p) -> new ChestMenu(MenuType.f_39961_,
                                        windowID, playerInv, new OtherPlayerInventory(serverTarget), 5),
                                serverTarget.m_5446_()));
                    }

                }
            }
        }
    }

    /**
     * Check if the player's head was clicked
     * @param clickedPos the click position relative to the target's feet
     * @param target the target of the click interaction, used for height
     * @return boolean status of if the head was clicked
     */
    private static boolean headClicked(Vec3 clickedPos, Player target) {
        // A click counts as the head when it is within 0.2 below the height returned by m_6431_
        // for the target's current pose.
        return clickedPos.f_82480_ >= target.m_6431_(target.m_20089_(),
                target.m_6972_(target.m_20089_())) - 0.2;
    }

    /**
     * Prevent a player wearing cuffs from using blocks; each attempt may damage the cuffs
     * @param event PlayerInteractEvent.RightClickBlock event
     */
    @SubscribeEvent
    public static void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // While the cuffs cooldown runs, this handler does nothing and the interaction is not
        // cancelled here.
        if (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()) && !player.m_36335_().m_41519_(EAItemInit.CUFFS.get())) {
            // While this effect is active the interaction is cancelled without damaging the cuffs
            if (player.m_21023_(MobEffects.f_19599_)) {
                event.setCanceled(true);
                return;
            }
            ImmutableTriple<String, Integer, ItemStack> item = CuriosUtils.findEquippedCurioTriple(player, EAItemInit.CUFFS.get());
            String type = item.left;
            int id = item.middle;
            ItemStack stack = item.right;

            // No damage 1/2 of the time
            int random = new Random().nextInt(2);
            // Durability is only reduced on the side where the m_5776_ check is false. Breaking
            // calls onBrokenCurio for the found slot.
            if (!player.m_9236_().m_5776_() && random == 0) {
                stack.m_41622_(1, player, damager -> CuriosApi.getCuriosHelper().onBrokenCurio(type, id, damager));
            }

            player.m_5496_(SoundEvents.f_11794_, 2f, 1f);
            // The 20-tick cooldown limits how often a cuffed player can hit the sound and damage
            // path.
            player.m_36335_().m_41524_(EAItemInit.CUFFS.get(), 20);
            event.setCanceled(true);
        }
    }

    /**
     * RightClickItem event which handles using items in the main hand, prevents future cases from
     * dealing with being able to work while cuffs are worn.
     * @param event PlayerInteractEvent.RightClickItem event
     */
    @SubscribeEvent
    public static void rightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (CuriosUtils.hasCurio(event.getEntity(), EAItemInit.CUFFS.get()) ||
            !event.getEntity().m_20197_().isEmpty()) {
            event.setCanceled(true);
        }
    }

    /**
     * Player tick event to see what movement should be allowed based on
     * if the player has been cuffed
     * @param event PlayerTickEvent
     */
    @SubscribeEvent
    public static void onPlayerLockedTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // This runs in the END phase, so it scales the velocity left after the tick's own
        // movement.
        if (event.phase == TickEvent.Phase.END && (CuriosUtils.hasCurio(player, EAItemInit.CUFFS.get()) ||
                !player.m_20197_().isEmpty())) {
            // Only horizontal components shrink; the vertical factor is 1.0, so jumping and
            // falling are unchanged.
            if (!player.m_21255_() && player.m_20096_()) {
                // Slow down movement on the ground
                player.m_20256_(player.m_20184_().m_82542_(0.75, 1.0, 0.75));
            } else {
                // Lighter slowdown while airborne or gliding
                player.m_20256_(player.m_20184_().m_82542_(0.85, 1.0, 0.85));
            }
        }
    }

}
