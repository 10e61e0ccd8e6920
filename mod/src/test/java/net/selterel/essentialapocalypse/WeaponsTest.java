/*
 * Checks the mod's weapons through its registered items: close-range knife damage and its config
 * multiplier, spear reach and click gating, the tiers and attribute modifiers of melee items,
 * slingshot bullets, and the draw properties of the compound bow and tactical crossbow. Most tests
 * build their own level and player with the ModTestBase helpers, advance the level with tick, then
 * act through the player and read health, item stacks or what the level recorded. hit, shoot and
 * property wrap the common sequences of equip, wait, act and read. Two tests change shared state,
 * the knife multiplier in CommonConfig and the client player on the Minecraft instance, and set
 * both back to null in finally blocks.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;
import net.selterel.essentialapocalypse.common.entity.SlingshotBulletEntity;
import net.selterel.essentialapocalypse.common.item.BasicWeaponItem;
import net.selterel.essentialapocalypse.common.item.KnifeItem;
import net.selterel.essentialapocalypse.common.item.gear.EAWeaponTiers;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.Test;

public class WeaponsTest extends ModTestBase {

	/**
	 * Every id is looked up in the esap namespace, so assertWeapon and the baseball-bat check pass
	 * bare paths such as "fire_axe".
	 */
	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("esap", id));
	}

	private static ServerPlayer holding(ServerLevel level, Item item, double x, double z) {
		// The name joins "p" with both coordinates, so holding(level, item, 0, 0) names the player
		// "p0.00.0", and holders at different spots get different names.
		ServerPlayer player = player(level, "p" + x + z, x, 0, z);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		return player;
	}

	/** Damage a fully charged hit of the item does to a player that far away. */
	private static float hit(Item item, double distance) {
		// A fresh level per call, so no hit sees an attacker or target left over from another.
		ServerLevel level = new ServerLevel();
		ServerPlayer attacker = holding(level, item, 0, 0), target = player(level, "t", distance, 0, 0);
		// Twenty ticks pass before the swing, which the fully charged hit depends on.
		tick(level, 20);
		attacker.attack(target);
		// Damage is read as health lost from 20, e.g. a 10.5 hit leaves 9.5; a hit of 20 or more
		// would read as 20 at most.
		return 20 - target.getHealth();
	}

	@Test
	void knifeBuffMultipliesCloseHits() {
		// The combat knife's modifier of 6 plus the player's base attack of 1 gives 7, and at 2
		// blocks the default multiplier 1.5 makes it 10.5.
		assertEquals(7 * 1.5F, hit(EAItemInit.COMBAT_KNIFE.get(), 2.0), 1e-4);
	}

	@Test
	void knifeBuffOnlyForKnivesWithin2point5BlocksAndNotAtMultiplier1() {
		Item knife = EAItemInit.COMBAT_KNIFE.get();
		// At 2.5 blocks the hit still counts as close (10.5), while 2.6 gets the plain 7, so the
		// limit includes 2.5.
		assertEquals(10.5F, hit(knife, 2.5), 1e-4);
		assertEquals(7F, hit(knife, 2.6), 1e-4);
		// The bone knife at one block expects 4, with no buff factor applied.
		assertEquals(4F, hit(EAItemInit.BONE_KNIFE.get(), 1), 1e-4);
		// With the multiplier at 1.0, a close hit must equal the plain 7.
		CommonConfig.knifeBuffMultiplier.set(1.0);
		try {
			assertEquals(7F, hit(knife, 1), 1e-4);
		} finally {
			// Set back to null in finally, so a failed assertion does not leave 1.0 in the config
			// for later tests.
			CommonConfig.knifeBuffMultiplier.set(null);
		}
	}

	/**
	 * Posts a Pre mouse event with no modifiers; the Forge bus returns true when a listener
	 * cancelled it. Button 0 is left and 1 right, action 1 a press and 0 a release, as in GLFW.
	 */
	private static boolean click(int button, int action) {
		return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action, 0));
	}

	@Test
	void spearAddsReachHasNoSweepAndWaitsForAFullCharge() {
		Item spear = EAItemInit.PITCHFORK.get();
		assertFalse(spear.canPerformAction(new ItemStack(spear), ToolAction.get("sword_sweep")));
		ClientLevel level = new ClientLevel();
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "c"));
		level.m_7967_(player);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(spear));
		// Held only in the off hand, the spear leaves reach at 3.0; in the main hand it gives 4.0,
		// so the +1 comes from the main hand alone.
		assertEquals(3.0, player.getEntityReach());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(spear));
		assertEquals(4.0, player.getEntityReach());
		// The clicks below are checked against this player, so it is put on the client instance
		// and nulled in finally to keep it out of later tests.
		Minecraft.m_91087_().f_91074_ = player;
		try {
			// Right after equipping, a left press is cancelled because the spear is not charged; a
			// left release and a right press are not.
			assertTrue(click(0, 1));
			assertFalse(click(0, 0));
			assertFalse(click(1, 1));
			// After 13 ticks the same left press goes through.
			tick(level, 13);
			assertFalse(click(0, 1));
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	/**
	 * Checks the item's class, that its tier is the very same instance, and the amount of the
	 * first main-hand modifier under each of the two attributes; id is the failure message.
	 * iterator().next() throws if the item has no modifier for one of them.
	 */
	private static void assertWeapon(String id, Class<?> type, Tier tier, double damage, double speed) {
		Item item = item(id);
		assertInstanceOf(type, item, id);
		assertSame(tier, ((TieredItem) item).getTier(), id);
		assertEquals(damage, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().amount(), 1e-6, id);
		assertEquals(speed, item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().amount(), 1e-6, id);
	}

	@Test
	void meleeWeaponsAndToolsRegisterWithTiersAndModifiers() {
		assertWeapon("fire_axe", AxeItem.class, Tiers.DIAMOND, 8, -3.0);
		assertWeapon("combat_knife", KnifeItem.class, Tiers.DIAMOND, 6, -2.4);
		assertWeapon("stone_knife", BasicWeaponItem.class, Tiers.STONE, 4, -2.4);
		assertWeapon("barbed_baseball_bat", SwordItem.class, EAWeaponTiers.WOOD, 1, 1);
		assertWeapon("sledgehammer", PickaxeItem.class, Tiers.NETHERITE, 9, -3.0);
		assertWeapon("trench_shovel", ShovelItem.class, Tiers.DIAMOND, 5, 1);
		// Every registered KnifeItem or BasicWeaponItem must lack both sweep and dig, and there
		// must be exactly 14 of them, so adding or removing such an item means updating the count.
		int noActions = 0;
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (!(item instanceof KnifeItem || item instanceof BasicWeaponItem)) continue;
			for (String action : new String[] {"sword_sweep", "sword_dig"}) assertFalse(item.canPerformAction(new ItemStack(item), ToolAction.get(action)));
			noActions++;
		}
		assertEquals(14, noActions);
		// The plain baseball bat keeps its sweep, which shows the check above is not passing only
		// because no item sweeps.
		assertTrue(item("baseball_bat").canPerformAction(new ItemStack(item("baseball_bat")), ToolAction.get("sword_sweep")));
	}

	/**
	 * Starts using the main-hand item, waits drawTicks, releases, and returns the first slingshot
	 * bullet in the level, or null when none was spawned; a level that already held a bullet would
	 * return that one.
	 */
	private static SlingshotBulletEntity shoot(ServerLevel level, ServerPlayer shooter, int drawTicks) {
		shooter.useItem(InteractionHand.MAIN_HAND);
		tick(level, drawTicks);
		shooter.releaseUsingItem();
		return (SlingshotBulletEntity) level.getAllEntities().stream().filter(SlingshotBulletEntity.class::isInstance).findFirst().orElse(null);
	}

	@Test
	void slingshotShootsABulletThatHurtsAndBreaks() {
		ServerLevel level = new ServerLevel();
		ServerPlayer shooter = holding(level, EAItemInit.SLINGSHOT.get(), 0, 0), target = player(level, "t", 0, 0, 5);
		SlingshotBulletEntity bullet = shoot(level, shooter, 20);
		// A 20-tick draw is a full draw, so the bullet is critical and the held slingshot's
		// m_41773_ value goes to 1.
		assertTrue(bullet.getCritical());
		assertEquals(1, shooter.m_21205_().m_41773_());
		// Five ticks let the bullet cover the 5 blocks to the target along z; it takes 4 health
		// (20 to 16) and the shooter none.
		tick(level, 5);
		assertEquals(16F, target.getHealth(), 1e-4);
		assertEquals(20F, shooter.getHealth(), 1e-4);
		assertTrue(bullet.isRemoved());
		// On impact the bullet is removed and sends entity event 3 along with a sound and
		// particles; calling its m_7822_ with 3 directly then adds 8 item particles.
		assertTrue(level.entityEvents.contains(new Level.EntityEvent(bullet, (byte) 3)));
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12442_));
		assertTrue(level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.f_123797_));
		bullet.m_7822_((byte) 3);
		assertEquals(8, level.particles.stream().filter(p -> p.options() instanceof ItemParticleOption).count());
	}

	@Test
	void slingshotNeedsADrawAndOnlyAFullDrawIsCritical() {
		ServerLevel level = new ServerLevel();
		ServerPlayer shooter = holding(level, EAItemInit.SLINGSHOT.get(), 0, 0);
		// A 2-tick draw spawns nothing and leaves the stack's m_41773_ at 0.
		assertEquals(null, shoot(level, shooter, 2));
		assertEquals(0, shooter.m_21205_().m_41773_());
		// A 19-tick draw fires but is not critical and shows no critical particle after a tick,
		// while the other test's 20 ticks is critical, putting the threshold at 20.
		SlingshotBulletEntity bullet = shoot(level, shooter, 19);
		assertFalse(bullet.getCritical());
		tick(level, 1);
		assertFalse(level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.f_123797_));
	}

	/**
	 * Calls the model property registered for the stack's item under name, with a null level, the
	 * given player and seed 0.
	 */
	private static float property(ItemStack stack, String name, Player player) {
		return ItemProperties.getProperty(stack.m_41720_(), new ResourceLocation(name)).call(stack, null, player, 0);
	}

	@Test
	void compoundBowAndTacticalCrossbowDrawWithTheirModelProperties() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = holding(level, EAItemInit.COMPOUND_BOW.get(), 0, 0);
		ItemStack bow = player.m_21205_();
		player.useItem(InteractionHand.MAIN_HAND);
		// Half of a 20-tick draw gives pull 0.5 while pulling reads 1; after release pulling drops
		// to 0.
		tick(level, 10);
		assertEquals(0.5F, property(bow, "pull", player), 1e-4);
		assertEquals(1F, property(bow, "pulling", player));
		tick(level, 10);
		player.releaseUsingItem();
		assertEquals(0F, property(bow, "pulling", player));

		ItemStack crossbow = new ItemStack(EAItemInit.TACTICAL_CROSSBOW.get());
		player.m_21008_(InteractionHand.MAIN_HAND, crossbow);
		player.useItem(InteractionHand.MAIN_HAND);
		// 25 ticks fully pull the crossbow; releasing charges it, so charged reads 1 and pull 0,
		// and a further use clears charged.
		tick(level, 25);
		assertEquals(1F, property(crossbow, "pull", player), 1e-4);
		assertEquals(1F, property(crossbow, "pulling", player));
		player.releaseUsingItem();
		assertEquals(1F, property(crossbow, "charged", player));
		assertEquals(0F, property(crossbow, "pull", player));
		player.useItem(InteractionHand.MAIN_HAND);
		assertEquals(0F, property(crossbow, "charged", player));
	}
}
