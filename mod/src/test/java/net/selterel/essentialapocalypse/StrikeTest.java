/*
 * Tests the smoke grenades and summon items that spawn payload entities, and how those payloads
 * fall and strike. It borrows GrenadeTest's helpers to build a floored level, put a grenade in
 * play and run an entity through its whole life. Each case clears the play channel's sent record
 * before acting, so the MessageSimpleSound it then looks for can only come from that case. It
 * checks that the sound reaches a player near the call and not one 300 blocks away.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.selterel.essentialapocalypse.common.entity.grenade.ThrowableItem;
import net.selterel.essentialapocalypse.common.entity.payload.ArtilleryShellEntity;
import net.selterel.essentialapocalypse.common.entity.payload.MissileEntity;
import net.selterel.essentialapocalypse.common.entity.payload.PayloadEntity;
import net.selterel.essentialapocalypse.common.entity.payload.SupplyDropEntity;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EASoundInit;

import org.junit.jupiter.api.Test;

public class StrikeTest extends ModTestBase {

	/**
	 * The shells are sorted by m_20186_, and shell k must sit 400 + 50k above the grenade's
	 * m_146904_. For example, shell 5 is 650 above. k mod 4 picks a sign pair from sx and sz; k =
	 * 2 needs both offsets at or below zero. A zero offset fits any sign, and each offset is at
	 * most 14.
	 */
	@Test
	void redSmokeCallsAnArtilleryBarrage() {
		ServerLevel level = GrenadeTest.floored(new ServerLevel());
		ServerPlayer near = player(level, "near", 0.5, 1, 0.5), far = player(level, "far", 300, 1, 0.5);
		ThrowableItem g = GrenadeTest.hold(level, near, EAItemInit.RED_SMOKE_GRENADE.get(), 10);
		EANetwork.getPlayChannel().clearSent();
		GrenadeTest.lifeOf(level, g);
		assertReachesOnlyNear(EASoundInit.ARTILLERY_FIRE.getId(), near, far);
		List<Entity> shells = of(level, ArtilleryShellEntity.class);
		shells.sort(Comparator.comparingDouble(Entity::m_20186_));
		assertEquals(16, shells.size());
		int[] sx = {1, -1, -1, 1}, sz = {1, 1, -1, -1};
		for (int k = 0; k < 16; k++) {
			Entity s = shells.get(k);
			int dx = s.m_146903_() - g.m_146903_(), dz = s.m_146907_() - g.m_146907_();
			assertEquals(g.m_146904_() + 400 + 50 * k, s.m_20186_());
			assertTrue(dx * sx[k % 4] >= 0 && Math.abs(dx) <= 14 && dz * sz[k % 4] >= 0 && Math.abs(dz) <= 14, "shell " + k);
		}
	}

	@Test
	void orangeAndGreenSmokeCallARocketOrASupplyDrop() {
		// Each row holds the grenade, the payload class, the height above the grenade and the
		// announced sound. Exactly one payload is offset 0.5 from the grenade's m_146903_ and
		// m_146907_.
		Object[][] cases = {{EAItemInit.ORANGE_SMOKE_GRENADE.get(), MissileEntity.class, 500, EASoundInit.ROCKET_FIRE.getId()},
				{EAItemInit.GREEN_SMOKE_GRENADE.get(), SupplyDropEntity.class, 200, EASoundInit.SUPPLY_DROP.getId()}};
		for (Object[] c : cases) {
			ServerLevel level = GrenadeTest.floored(new ServerLevel());
			ServerPlayer near = player(level, "near", 0.5, 1, 0.5), far = player(level, "far", 300, 1, 0.5);
			ThrowableItem g = GrenadeTest.hold(level, near, (Item) c[0], 10);
			EANetwork.getPlayChannel().clearSent();
			GrenadeTest.lifeOf(level, g);
			assertReachesOnlyNear((ResourceLocation) c[3], near, far);
			List<Entity> payloads = of(level, (Class<?>) c[1]);
			assertEquals(1, payloads.size());
			assertEquals(g.m_146903_() + 0.5, payloads.get(0).m_20185_());
			assertEquals(g.m_146904_() + (int) c[2], payloads.get(0).m_20186_());
			assertEquals(g.m_146907_() + 0.5, payloads.get(0).m_20189_());
		}
	}

	@Test
	void summonItemsSpawnTheirPayloadAtTheUsersBlock() {
		// Each row holds the item, the payload class and the expected remaining cooldown. A user
		// at (3.7, 5.2, -2.2) gets a payload at (3.5, 5.0, -2.5), which is each coordinate floored
		// plus 0.5 horizontally; floor(-2.2) is -3. Of the three, only the supply drop sends a
		// sound.
		Object[][] cases = {{EAItemInit.AIRDROP_SUMMON.get(), SupplyDropEntity.class, 20}, {EAItemInit.MISSILE_SUMMON.get(), MissileEntity.class, 20},
				{EAItemInit.SHELL_SUMMON.get(), ArtilleryShellEntity.class, 5}};
		for (Object[] c : cases) {
			ServerLevel level = new ServerLevel();
			ServerPlayer user = player(level, "user", 3.7, 5.2, -2.2), far = player(level, "far", 300, 5, 0);
			EANetwork.getPlayChannel().clearSent();
			Entity payload = use(user, (Item) c[0]);
			assertInstanceOf((Class<?>) c[1], payload);
			assertEquals(List.of(3.5, 5.0, -2.5), List.of(payload.m_20185_(), payload.m_20186_(), payload.m_20189_()));
			assertEquals(c[2], user.m_36335_().remaining((Item) c[0]));
			if (payload instanceof SupplyDropEntity) assertReachesOnlyNear(EASoundInit.SUPPLY_DROP.getId(), user, far);
			else assertTrue(EANetwork.getPlayChannel().sent().isEmpty());
		}
		// On a client level the shell summon spawns nothing and sets no cooldown.
		ClientLevel client = new ClientLevel();
		LocalPlayer local = new LocalPlayer(client, new GameProfile(UUID.randomUUID(), "local"));
		client.m_7967_(local);
		assertNull(use(local, EAItemInit.SHELL_SUMMON.get()));
		assertFalse(local.m_36335_().m_41519_(EAItemInit.SHELL_SUMMON.get()));
	}

	/**
	 * The shell figures match a step that moves by the current speed and then multiplies it by
	 * 0.99 and subtracts 0.04. The speeds run 0, -0.04, -0.0796, then -0.0796 * 0.99 - 0.04 =
	 * -0.118804. The blast has radius 4 and lands at a height from 1 up to but not including 2.
	 */
	@Test
	void payloadsFallAndStrike() {
		ServerLevel level = GrenadeTest.floored(new ServerLevel());
		ServerPlayer user = player(level, "user", 0.5, 10, 0.5);
		Entity shell = use(user, EAItemInit.SHELL_SUMMON.get());
		tick(level, 3);
		assertEquals(10 - 0.04 - 0.0796, shell.m_20186_(), 1e-6);
		assertEquals(-0.118804, shell.m_20184_().f_82480_, 1e-6);
		GrenadeTest.lifeOf(level, shell);
		Explosion blast = level.explosions.get(0);
		assertEquals(List.of(4.0F, Level.ExplosionInteraction.BLOCK), List.of(blast.radius, blast.interaction));
		assertTrue(blast.y >= 1 && blast.y < 2);

		// The missile makes five explosions: radius 5 at its own position, then four of radius 4
		// offset 2 along e.x or e.z.
		level = GrenadeTest.floored(new ServerLevel());
		user = player(level, "user", 0.5, 20, 0.5);
		Entity missile = use(user, EAItemInit.MISSILE_SUMMON.get());
		GrenadeTest.lifeOf(level, missile);
		assertEquals(5, level.explosions.size());
		double[][] at = {{0, 0, 5}, {-2, 0, 4}, {2, 0, 4}, {0, -2, 4}, {0, 2, 4}};
		for (int i = 0; i < 5; i++) {
			Explosion e = level.explosions.get(i);
			assertEquals(List.of(missile.m_20185_() + at[i][0], missile.m_20189_() + at[i][1], (float) at[i][2]), List.of(e.x, e.z, e.radius));
		}

		// The drop uses the same step with 0.0025 in place of 0.04, giving -0.0025 * 0.99 - 0.0025
		// = -0.004975. It places f_50618_ facing UP with the airdrop loot table and explodes
		// nothing, even over the "under" player.
		level = GrenadeTest.floored(new ServerLevel());
		user = player(level, "user", 0.5, 5, 0.5);
		player(level, "under", 0.5, 1, 0.5);
		Entity drop = use(user, EAItemInit.AIRDROP_SUMMON.get());
		tick(level, 3);
		assertEquals(5 - 0.0025 - 0.004975, drop.m_20186_(), 1e-6);
		GrenadeTest.lifeOf(level, drop);
		BlockState barrel = level.m_8055_(new BlockPos(0, 1, 0));
		assertEquals(Blocks.f_50618_, barrel.getBlock());
		assertEquals(Direction.UP, barrel.m_61143_(BarrelBlock.f_49042_));
		assertEquals(new ResourceLocation("esap", "chests/airdrop"), ((BarrelBlockEntity) level.m_7702_(new BlockPos(0, 1, 0))).lootTable);
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11913_ && s.volume() == 4 && s.pitch() == 2));
		assertTrue(level.explosions.isEmpty());
	}

	/**
	 * Returns the first PayloadEntity in the user's level, or null if there is none. Each test
	 * level holds at most one payload at the time of the call.
	 */
	private static Entity use(Player user, Item item) {
		user.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		user.useItem(InteractionHand.MAIN_HAND);
		List<Entity> payloads = of(user.m_9236_(), PayloadEntity.class);
		return payloads.isEmpty() ? null : payloads.get(0);
	}

	/**
	 * Collected with Collectors.toList; the barrage test sorts the result in place.
	 */
	private static List<Entity> of(Level level, Class<?> type) {
		return level.getAllEntities().stream().filter(type::isInstance).collect(Collectors.toList());
	}

	/**
	 * orElseThrow fails if no matching sound was sent, and only the first match is checked.
	 */
	private static void assertReachesOnlyNear(ResourceLocation sound, ServerPlayer near, ServerPlayer far) {
		SimpleChannel.Sent sent = EANetwork.getPlayChannel().sent().stream()
				.filter(s -> s.message() instanceof MessageSimpleSound m && m.getId().equals(sound)).findFirst().orElseThrow();
		PacketDistributor.PacketTarget target = sent.target();
		assertTrue(target.reaches(near) && !target.reaches(far));
	}
}
