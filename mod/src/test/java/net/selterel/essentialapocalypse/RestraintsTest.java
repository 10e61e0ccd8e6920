/*
 * Tests the cuffs, handcuff key and burlap sack by driving player calls in a fresh ServerLevel and
 * reading back worn Curios slots, cooldowns, menus and stack data. A click through interactOn only
 * starts a hold, and the hold moves forward when the test calls tick. The cuffing test shows a
 * hold completes on the 40th tick after the click. The helpers keep no state; they return the same
 * ItemStack they place, so later asserts can watch it change.
 */
package net.selterel.essentialapocalypse;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.selterel.essentialapocalypse.common.container.OtherPlayerInventory;
import net.selterel.essentialapocalypse.common.item.BurlapSackBackup;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.common.CuriosHelper;

public class RestraintsTest extends ModTestBase {
	/**
	 * Hit offsets for interactOn. In the sack test a click at height 1.4 opens a search menu,
	 * while HEAD at 1.45 pulls the sack, so the head region starts between those heights.
	 */
	private static final Vec3 BODY = new Vec3(0, 1, 0), HEAD = new Vec3(0, 1.45, 0);

	/**
	 * Both get() calls are Optional.get, so a missing Curios handler or slot name throws and fails
	 * the test rather than giving an empty stack.
	 */
	private static ItemStack worn(Player p, String slot) {
		return CuriosApi.getCuriosHelper().getCuriosHandler(p).resolve().get().getStacksHandler(slot).get().getStacks().getStackInSlot(0);
	}

	/**
	 * Writes slot 0 of the handler directly, with no use or interaction call.
	 */
	private static ItemStack wear(Player p, String slot, Item item) {
		ItemStack stack = new ItemStack(item);
		CuriosApi.getCuriosHelper().getCuriosHandler(p).resolve().get().getStacksHandler(slot).get().getStacks().setStackInSlot(0, stack);
		return stack;
	}

	/**
	 * Passes a new one-item stack with MAIN_HAND to m_21008_ and returns that instance, so tests
	 * see later changes to its count, tag and m_41773_.
	 */
	private static ItemStack hold(Player p, Item item) {
		ItemStack stack = new ItemStack(item);
		p.m_21008_(MAIN_HAND, stack);
		return stack;
	}

	private static boolean carries(Player p, Item item) {
		return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == item);
	}

	private static boolean cooling(Player p, Item item) {
		return p.m_36335_().m_41519_(item);
	}

	/**
	 * AbstractHorse is abstract, so an empty anonymous subclass gives a concrete non-player target
	 * for the refusal cases.
	 */
	private static AbstractHorse horse(Level level, double x, double z) {
		AbstractHorse horse = new AbstractHorse(EntityType.HORSE, level) {};
		horse.moveTo(x, 0, z, 0, 0);
		level.m_7967_(horse);
		return horse;
	}

	private static boolean canUnequip(Player p, String slot) {
		return CuriosApi.getCurio(worn(p, slot)).resolve().get().canUnequip(new SlotContext(slot, p, 0, false, true));
	}

	/**
	 * Forge's post returns true when a listener cancelled the event, so true here means the
	 * interaction was blocked.
	 */
	private static boolean interactCanceled(Player p, Entity target) {
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(p, MAIN_HAND, target));
	}

	/**
	 * The target already wears f_42454_ in its hands slot. The cuffs store the target's UUID under
	 * "target" as soon as the click lands. The swap happens only on the 40th tick: the cuffs go
	 * into the slot, the user's stack drops to 0, both players get the cooldown and f_42454_ moves
	 * into the target's inventory.
	 */
	@Test
	void cuffingLocksTheTargetsHands() {
		ServerLevel level = new ServerLevel();
		ServerPlayer user = player(level, "user", 0, 0, 0), target = player(level, "target", 2, 0, 1);
		ItemStack cuffs = hold(user, EAItemInit.CUFFS.get());
		wear(target, "hands", Items.f_42454_);
		lookAt(user, target);
		assertEquals(InteractionResult.CONSUME, user.interactOn(target, MAIN_HAND, BODY));
		assertEquals(target.m_20148_(), cuffs.m_41783_().m_128342_("target"));
		tick(level, 39);
		assertSame(Items.f_42454_, worn(target, "hands").m_41720_());
		tick(level, 1);
		assertSame(EAItemInit.CUFFS.get(), worn(target, "hands").m_41720_());
		assertEquals(0, cuffs.getCount());
		assertTrue(cooling(user, EAItemInit.CUFFS.get()) && cooling(target, EAItemInit.CUFFS.get()));
		assertTrue(carries(target, Items.f_42454_));
	}

	/**
	 * For the key case the target must already be cuffed, because the next test shows a key on a
	 * free player is refused. Ten ticks in, the hold is running. One tick after 180 is added
	 * through m_146922_, it stops and "target" is removed from the tag. The 40 further ticks go
	 * past the point where the hold would have finished, to prove that nothing completed.
	 */
	@Test
	void holdsStopAndForgetTheTargetWhenTheUserLooksAway() {
		for (Item item : List.of(EAItemInit.CUFFS.get(), EAItemInit.HANDCUFF_KEY.get(), EAItemInit.SACK.get())) {
			ServerLevel level = new ServerLevel();
			ServerPlayer user = player(level, "user", 0, 0, 0), target = player(level, "target", 2, 0, 1);
			// Set only for the key case; for the other two items it stays null, which selects the
			// else branch.
			ItemStack cuffs = item == EAItemInit.HANDCUFF_KEY.get() ? wear(target, "hands", EAItemInit.CUFFS.get()) : null;
			ItemStack held = hold(user, item);
			lookAt(user, target);
			user.interactOn(target, MAIN_HAND, BODY);
			tick(level, 10);
			assertTrue(user.m_6117_(), item.toString());
			user.m_146922_(user.m_146908_() + 180);
			tick(level, 1);
			assertFalse(user.m_6117_(), item.toString());
			assertFalse(held.m_41783_().m_128441_("target"), item.toString());
			tick(level, 40);
			assertEquals(1, held.getCount());
			assertEquals(0, held.m_41773_());
			if (cuffs != null) assertSame(cuffs, worn(target, "hands"));
			else assertTrue(worn(target, "hands").m_41619_() && worn(target, "head").m_41619_(), item.toString());
		}
	}

	/**
	 * Each pass wears cuffs on the target, so the key case is refused by the 20-tick cooldown
	 * alone and not by a missing cuff. Both refusals return PASS and leave m_6117_ and m_41782_
	 * false.
	 */
	@Test
	void holdsStartOnlyOnPlayersAndOffCooldown() {
		for (Item item : List.of(EAItemInit.CUFFS.get(), EAItemInit.HANDCUFF_KEY.get(), EAItemInit.SACK.get())) {
			ServerLevel level = new ServerLevel();
			ServerPlayer user = player(level, "user", 0, 0, 0), target = player(level, "target", 2, 0, 1);
			wear(target, "hands", EAItemInit.CUFFS.get());
			ItemStack held = hold(user, item);
			assertEquals(InteractionResult.PASS, user.interactOn(horse(level, -2, 1), MAIN_HAND, BODY), item.toString());
			user.m_36335_().m_41524_(item, 20);
			assertEquals(InteractionResult.PASS, user.interactOn(target, MAIN_HAND, BODY), item.toString());
			assertFalse(user.m_6117_() || held.m_41782_(), item.toString());
		}
		ServerLevel level = new ServerLevel();
		ServerPlayer user = player(level, "user", 0, 0, 0), free = player(level, "free", 2, 0, 1);
		hold(user, EAItemInit.HANDCUFF_KEY.get());
		assertEquals(InteractionResult.PASS, user.interactOn(free, MAIN_HAND, BODY));
	}

	/**
	 * The struggle is useItemOn against a block. It plays f_11794_ and puts the cuffs on cooldown,
	 * while the other actions are refused. Interaction is cancelled against a player but not
	 * against a horse.
	 */
	@Test
	void cuffedPlayerCanOnlyStruggle() {
		ServerLevel level = new ServerLevel();
		ServerPlayer cuffed = player(level, "cuffed", 0, 0, 0), other = player(level, "other", 2, 0, 1);
		wear(cuffed, "hands", EAItemInit.CUFFS.get());
		BlockPos pos = new BlockPos(1, 0, 0), free = new BlockPos(3, 0, 3);
		level.m_46597_(pos, Blocks.f_50618_.m_49966_());
		assertFalse(cuffed.breakBlock(pos, Direction.UP));
		assertSame(Blocks.f_50618_, level.m_8055_(pos).getBlock());
		assertFalse(cuffed.placeBlock(free, Blocks.f_50618_.m_49966_(), level.m_8055_(pos)));
		assertTrue(level.m_8055_(free).isAir());
		assertFalse(cuffed.attack(other));
		assertEquals(20, other.getHealth());
		hold(cuffed, EAItemInit.FRAG_GRENADE.get());
		cuffed.useItem(MAIN_HAND);
		assertFalse(cuffed.m_6117_());
		assertTrue(interactCanceled(cuffed, other));
		assertFalse(interactCanceled(cuffed, horse(level, -2, 1)));
		cuffed.useItemOn(MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		assertEquals(SoundEvents.f_11794_, level.sounds.get(level.sounds.size() - 1).sound());
		assertTrue(cooling(cuffed, EAItemInit.CUFFS.get()));
		// The vector (1, 0.5, 1) reads back as (0.75, 0.5, 0.75) after one tick on the ground. In
		// the air the next tick multiplies 0.75 by 0.85 to give 0.6375.
		cuffed.setOnGround(true);
		cuffed.m_20334_(1, 0.5, 1);
		tick(level, 1);
		assertEquals(new Vec3(0.75, 0.5, 0.75), cuffed.m_20184_());
		cuffed.setOnGround(false);
		tick(level, 1);
		assertEquals(0.75 * 0.85, cuffed.m_20184_().f_82479_, 1e-9);
		assertFalse(canUnequip(cuffed, "hands"));
	}

	/**
	 * While the m_7292_ effect lasts 100 ticks, five struggles do nothing. After it ends, the
	 * summed wear of 40 struggles must fall between 5 and 35. That is a wide band around the 20
	 * expected from a 1-in-2 chance.
	 */
	@Test
	void strugglingWearsTheCuffsDownUnlessFatigued() {
		ServerLevel level = new ServerLevel();
		ServerPlayer cuffed = player(level, "cuffed", 0, 0, 0);
		ItemStack cuffs = wear(cuffed, "hands", EAItemInit.CUFFS.get());
		BlockPos pos = new BlockPos(1, 0, 0);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		cuffed.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 0, false, true));
		for (int i = 0; i < 5; i++) cuffed.useItemOn(MAIN_HAND, hit);
		assertTrue(level.sounds.isEmpty());
		assertFalse(cooling(cuffed, EAItemInit.CUFFS.get()));
		assertEquals(0, cuffs.m_41773_());
		tick(level, 100);
		int hits = 0;
		for (int i = 0; i < 40; i++) {
			cuffed.useItemOn(MAIN_HAND, hit);
			// Wear is read and then reset after each struggle, so hits adds up the wear of single
			// struggles and the cuffs never come near breaking inside this loop.
			hits += cuffs.m_41773_();
			cuffs.m_41721_(0);
			tick(level, 20);
		}
		assertTrue(hits > 5 && hits < 35, "1 in 2 struggles hit: " + hits);
		assertEquals(40, level.sounds.size());
		cuffs.m_41721_(cuffs.m_41776_() - 1);
		// The cap of 200 attempts ends the loop even if no struggle lands, so the failure shows in
		// the assert and not as a hang.
		for (int i = 0; i < 200 && !cuffs.m_41619_(); i++) {
			cuffed.useItemOn(MAIN_HAND, hit);
			tick(level, 20);
		}
		assertTrue(cuffs.m_41619_());
		assertTrue(CuriosHelper.INSTANCE.brokenCurios().contains(new SlotContext("hands", cuffed, 0, false, true)));
	}

	/**
	 * A rider blocks breaking, attacking and item use the way cuffs do, but placing still works.
	 * Even after cuffs are worn, interaction with a player stays uncancelled here.
	 */
	@Test
	void carryingAPassengerLocksHandsButNotEntities() {
		ServerLevel level = new ServerLevel();
		ServerPlayer carrier = player(level, "carrier", 0, 0, 0), other = player(level, "other", 2, 0, 1);
		player(level, "rider", 0, 2, 0).startRiding(carrier);
		BlockPos pos = new BlockPos(1, 0, 0);
		level.m_46597_(pos, Blocks.f_50618_.m_49966_());
		assertFalse(carrier.breakBlock(pos, Direction.UP));
		assertFalse(carrier.attack(other));
		hold(carrier, EAItemInit.FRAG_GRENADE.get());
		carrier.useItem(MAIN_HAND);
		assertFalse(carrier.m_6117_());
		assertTrue(carrier.placeBlock(new BlockPos(3, 0, 3), Blocks.f_50618_.m_49966_(), level.m_8055_(pos)));
		carrier.setOnGround(true);
		carrier.m_20334_(1, 0, 1);
		tick(level, 1);
		assertEquals(0.75, carrier.m_20184_().f_82479_, 1e-9);
		wear(carrier, "hands", EAItemInit.CUFFS.get());
		assertFalse(interactCanceled(carrier, other));
	}

	/**
	 * The cuffed player's inventory index 12 appears as menu slot 12. This matches the layout
	 * test, where container indices 9 to 35 map to themselves.
	 */
	@Test
	void cuffedPlayerIsSearched() {
		ServerLevel level = new ServerLevel();
		ServerPlayer searcher = player(level, "searcher", 0, 0, 0), cuffed = player(level, "cuffed", 2, 0, 1);
		wear(cuffed, "hands", EAItemInit.CUFFS.get());
		ItemStack loot = new ItemStack(Items.f_42454_);
		cuffed.m_150109_().m_6836_(12, loot);
		searcher.interactOn(cuffed, MAIN_HAND, BODY);
		ChestMenu menu = assertInstanceOf(ChestMenu.class, searcher.f_36096_);
		assertEquals(5, menu.getRowCount());
		assertInstanceOf(OtherPlayerInventory.class, menu.getContainer());
		assertSame(loot, menu.slots.get(12).getItem());
		assertTrue(menu.stillValid(searcher));
	}

	/**
	 * Armour index i lands at f_35975_ index 3 - i. Index 8 maps to 40, 9 to 35 map to themselves
	 * and 36 to 44 map to 0 to 8. Stacks written to 4 or 7 are dropped as ItemEntity. So is
	 * f_42454_ written to index 0, and the helmet stays in place. m_6542_ holds at a distance of
	 * 7.9 but not at 8.1 or with the owner dead.
	 */
	@Test
	void otherPlayerInventoryMapsArmourOffhandMainAndHotbar() {
		ServerLevel level = new ServerLevel();
		ServerPlayer owner = player(level, "owner", 0, 0, 0), viewer = player(level, "viewer", 7.9, 0, 0);
		OtherPlayerInventory inv = new OtherPlayerInventory(owner);
		Item[] armour = {EAItemInit.MOTORCYCLE_HELMET.get(), EAItemInit.RIDER_JACKET.get(), EAItemInit.RIDER_PANTS.get(), EAItemInit.RIDER_BOOTS.get()};
		for (int i = 0; i < 4; i++) inv.m_6836_(i, new ItemStack(armour[i]));
		for (int i = 0; i < 4; i++) assertSame(armour[i], owner.m_150109_().f_35975_.get(3 - i).m_41720_());
		int[][] map = {{8, 40}, {9, 9}, {35, 35}, {36, 0}, {44, 8}};
		for (int[] m : map) {
			ItemStack stack = new ItemStack(Items.f_42749_);
			inv.m_6836_(m[0], stack);
			assertSame(stack, owner.m_150109_().m_8020_(m[1]), "index " + m[0]);
			assertSame(stack, inv.m_8020_(m[0]));
		}
		assertEquals(45, inv.m_6643_());
		int entities = level.getAllEntities().size();
		inv.m_6836_(4, new ItemStack(Items.f_42409_));
		inv.m_6836_(7, new ItemStack(Items.f_42409_));
		inv.m_6836_(0, new ItemStack(Items.f_42454_));
		assertSame(EAItemInit.MOTORCYCLE_HELMET.get(), owner.m_150109_().f_35975_.get(3).m_41720_());
		inv.m_6836_(3, ItemStack.f_41583_);
		assertTrue(owner.m_150109_().f_35975_.get(0).m_41619_());
		assertTrue(inv.m_8020_(7).m_41619_());
		// skip removes the entities that existed before the three writes. The cast fails if a
		// non-item entity appeared, and the list must match the order of the writes.
		List<Item> dropped = level.getAllEntities().stream().skip(entities).map(e -> ((ItemEntity) e).getItem().m_41720_()).toList();
		assertEquals(List.of(Items.f_42409_, Items.f_42409_, Items.f_42454_), dropped);
		assertTrue(inv.m_6542_(viewer));
		viewer.moveTo(8.1, 0, 0, 0, 0);
		assertFalse(inv.m_6542_(viewer));
		viewer.moveTo(1, 0, 0, 0, 0);
		owner.setHealth(0);
		assertFalse(inv.m_6542_(viewer));
	}

	/**
	 * Nothing closes a menu between these clicks, so any click that opened one would leave it in
	 * f_36096_ and fail the last assert.
	 */
	@Test
	void searchNeedsAnEmptyHandNoSneakNoCooldownAndCuffs() {
		ServerLevel level = new ServerLevel();
		ServerPlayer searcher = player(level, "searcher", 0, 0, 0), cuffed = player(level, "cuffed", 2, 0, 1);
		ServerPlayer free = player(level, "free", -2, 0, 1);
		wear(cuffed, "hands", EAItemInit.CUFFS.get());
		searcher.interactOn(free, MAIN_HAND, BODY);
		searcher.setShiftKeyDown(true);
		searcher.interactOn(cuffed, MAIN_HAND, BODY);
		searcher.setShiftKeyDown(false);
		for (Item item : List.of(EAItemInit.CUFFS.get(), EAItemInit.SACK.get())) {
			searcher.m_36335_().m_41524_(item, 20);
			searcher.interactOn(cuffed, MAIN_HAND, BODY);
			// The tick lets this cooldown run out, so the next case is not also refused by it.
			tick(level, 20);
		}
		hold(searcher, Items.f_42454_);
		searcher.interactOn(cuffed, MAIN_HAND, BODY);
		assertSame(searcher.inventoryMenu, searcher.f_36096_);
	}

	/**
	 * The key is not consumed. It gains one m_41773_ and gets a cooldown, and the cuffs land in
	 * the level as an ItemEntity.
	 */
	@Test
	void handcuffKeyFreesTheTarget() {
		ServerLevel level = new ServerLevel();
		ServerPlayer user = player(level, "user", 0, 0, 0), target = player(level, "target", 2, 0, 1);
		wear(target, "hands", EAItemInit.CUFFS.get());
		ItemStack key = hold(user, EAItemInit.HANDCUFF_KEY.get());
		lookAt(user, target);
		assertEquals(InteractionResult.CONSUME, user.interactOn(target, MAIN_HAND, BODY));
		tick(level, 40);
		assertTrue(worn(target, "hands").m_41619_());
		assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().m_41720_() == EAItemInit.CUFFS.get()));
		assertEquals(1, key.m_41773_());
		assertTrue(cooling(user, EAItemInit.HANDCUFF_KEY.get()));
	}

	@Test
	void burlapSackBagsTheTarget() {
		ServerLevel level = new ServerLevel();
		ServerPlayer user = player(level, "user", 0, 0, 0), target = player(level, "target", 2, 0, 1);
		ItemStack sack = hold(user, EAItemInit.SACK.get());
		wear(target, "head", EAItemInit.SHADES.get());
		lookAt(user, target);
		assertEquals(InteractionResult.CONSUME, user.interactOn(target, MAIN_HAND, BODY));
		tick(level, 40);
		assertSame(EAItemInit.SACK.get(), worn(target, "head").m_41720_());
		assertEquals(0, sack.getCount());
		assertTrue(cooling(user, EAItemInit.SACK.get()) && cooling(target, EAItemInit.SACK.get()));
		assertTrue(carries(target, EAItemInit.SHADES.get()));
	}

	/**
	 * Two users in one level each use their own BurlapSackBackup on their own target. Both targets
	 * end up wearing the registered SACK, so the holds do not mix up their targets. The finally
	 * block nulls f_91073_ and f_91076_ even if a click throws, so later tests do not see them.
	 */
	@Test
	void olderSackBagsEachUsersOwnTargetAndKeepsTheWornHeadCurio() {
		ServerLevel level = new ServerLevel();
		Item older = new BurlapSackBackup(new Item.Properties());
		ServerPlayer[] users = {player(level, "a", 0, 0, 0), player(level, "b", 0, 0, 6)};
		ServerPlayer[] targets = {player(level, "ta", 2, 0, 1), player(level, "tb", 2, 0, 7)};
		wear(targets[0], "head", EAItemInit.SHADES.get());
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91073_ = new ClientLevel();
		mc.f_91076_ = targets[0];
		try {
			for (int i = 0; i < 2; i++) {
				hold(users[i], older);
				users[i].interactOn(targets[i], MAIN_HAND, BODY);
			}
			tick(level, 40);
		} finally {
			mc.f_91073_ = null;
			mc.f_91076_ = null;
		}
		for (ServerPlayer target : targets) assertSame(EAItemInit.SACK.get(), worn(target, "head").m_41720_(), target.toString());
		assertTrue(carries(targets[0], EAItemInit.SHADES.get()));
	}

	/**
	 * Cuffs make the worn sack refuse unequip. A click at height 1.4 searches the target instead.
	 * A HEAD click is refused while the sack is on cooldown. Twenty ticks later the same click
	 * moves that exact stack to m_21205_ without starting a hold or leaving a menu open.
	 */
	@Test
	void wornSackStaysOnWhileCuffedAndIsPulledOffByAHeadClick() {
		ServerLevel level = new ServerLevel();
		ServerPlayer puller = player(level, "puller", 0, 0, 0), target = player(level, "target", 2, 0, 1);
		ItemStack sack = wear(target, "head", EAItemInit.SACK.get());
		assertTrue(canUnequip(target, "head"));
		wear(target, "hands", EAItemInit.CUFFS.get());
		assertFalse(canUnequip(target, "head"));
		puller.interactOn(target, MAIN_HAND, new Vec3(0, 1.4, 0));
		assertSame(sack, worn(target, "head"));
		assertInstanceOf(ChestMenu.class, puller.f_36096_);
		puller.m_6915_();
		puller.m_36335_().m_41524_(EAItemInit.SACK.get(), 20);
		puller.interactOn(target, MAIN_HAND, HEAD);
		assertSame(sack, worn(target, "head"));
		tick(level, 20);
		puller.interactOn(target, MAIN_HAND, HEAD);
		assertTrue(worn(target, "head").m_41619_());
		assertSame(sack, puller.m_21205_());
		assertTrue(cooling(puller, EAItemInit.SACK.get()));
		assertFalse(puller.m_6117_());
		assertSame(puller.inventoryMenu, puller.f_36096_);
	}
}
