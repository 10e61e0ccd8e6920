/*
 * Simulates throwing the mod's grenades: hold() uses the item for some ticks, releases it and
 * picks up the thrown entity, and ticksUntil() counts ticks until a condition holds or the entity
 * is removed. The tests check throw speed, stats and cooldown, how the hold length changes the
 * outcome, and what each kind does: the frag explodes, the smoke sends up particles on a client
 * copy, and the gas poisons nearby players. floored() gives the grenades a floor to bounce on.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.selterel.essentialapocalypse.common.entity.grenade.GasGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.SmokeGrenadeEntity;
import net.selterel.essentialapocalypse.common.entity.grenade.ThrowableItem;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;

import org.junit.jupiter.api.Test;

public class GrenadeTest extends ModTestBase {

	@Test
	void fragGrenadeIsThrownAndExplodesWhenItsFuseEnds() {
		ServerLevel level = floored(new ServerLevel());
		ServerPlayer p = player(level, "thrower", 0.5, 1, 0.5);
		Item frag = EAItemInit.FRAG_GRENADE.get();
		ThrowableItem g = hold(level, p, frag, 10);
		// A 10-tick hold gives a speed of about 0.5, and the 30-tick hold below gives about 1.0.
		assertEquals(0.5, g.m_20184_().m_82553_(), 0.02);
		assertTrue(p.m_21205_().m_41619_());
		assertEquals(1, p.getStat(Stats.f_12982_.m_12902_(frag)));
		assertEquals(CommonConfig.grenadeCooldown.get(), p.m_36335_().remaining(frag));
		boolean bounced = false;
		// After 89 more ticks the grenade is still there, with no explosion yet; the next tick
		// removes it and explodes at its x with radius 2 and no block interaction.
		for (int i = 1; i < 90; i++) {
			tick(level, 1);
			bounced |= g.m_20184_().f_82480_ > 0;
		}
		assertTrue(bounced);
		assertFalse(g.isRemoved());
		assertTrue(level.explosions.isEmpty());
		tick(level, 1);
		assertTrue(g.isRemoved());
		Explosion e = level.explosions.get(0);
		assertEquals(2, e.radius);
		assertEquals(Level.ExplosionInteraction.NONE, e.interaction);
		assertEquals(g.m_20185_(), e.x, 1e-9);
	}

	@Test
	void grenadeHoldTimes() {
		Item frag = EAItemInit.FRAG_GRENADE.get();
		ServerLevel level = new ServerLevel();
		ServerPlayer p = player(level, "short", 0, 64, 0);
		// A 4-tick hold throws nothing: the item stays and no cooldown starts.
		assertNull(hold(level, p, frag, 4));
		assertEquals(1, p.m_21205_().getCount());
		assertFalse(p.m_36335_().m_41519_(frag));

		level = new ServerLevel();
		ThrowableItem g = hold(level, player(level, "long", 0, 64, 0), frag, 30);
		assertEquals(1.0, g.m_20184_().m_82553_(), 0.04);
		// The fuse counts from the start of the hold: 30 held plus 70 flying is 100 ticks, the
		// same as 10 plus 90 in the frag test.
		assertEquals(70, lifeOf(level, g));

		level = new ServerLevel();
		p = player(level, "creative", 0, 64, 0);
		p.creative = true;
		assertNotNull(hold(level, p, frag, 10));
		assertEquals(1, p.m_21205_().getCount());

		level = new ServerLevel();
		p = player(level, "cook", 0, 64, 0);
		// Held 100 ticks, the grenade goes off in the hand: one radius-2 explosion at eye height
		// minus 0.1, the stack used up and the throw stat counted.
		assertNull(hold(level, p, frag, 100));
		assertEquals(1, level.explosions.size());
		assertEquals(2, level.explosions.get(0).radius);
		assertEquals(p.m_20188_() - 0.1, level.explosions.get(0).y, 1e-9);
		assertTrue(p.m_21205_().m_41619_());
		assertEquals(CommonConfig.grenadeCooldown.get() - 1, p.m_36335_().remaining(frag)); // set within the last tick
		assertEquals(1, p.getStat(Stats.f_12982_.m_12902_(frag)));

		ClientLevel client = new ClientLevel();
		LocalPlayer local = new LocalPlayer(client, new GameProfile(UUID.randomUUID(), "client"));
		client.m_7967_(local);
		// On a client level nothing is thrown and the stack is untouched.
		assertNull(hold(client, local, frag, 10));
		assertEquals(1, local.m_21205_().getCount());

		level = new ServerLevel();
		p = player(level, "smoke", 0, 64, 0);
		assertNull(hold(level, p, EAItemInit.SMOKE_GRENADE.get(), 100));
		assertTrue(level.explosions.isEmpty());
		assertEquals(1, p.m_21205_().getCount());
	}

	@Test
	void smokeGrenadeTrailsThenPlumesWithoutExploding() {
		ServerLevel level = floored(new ServerLevel());
		SmokeGrenadeEntity s = (SmokeGrenadeEntity) hold(level, player(level, "thrower", 0.5, 1, 0.5), EAItemInit.SMOKE_GRENADE.get(), 10);
		ClientLevel client = floored(new ClientLevel());
		SmokeGrenadeEntity c = (SmokeGrenadeEntity) client.addSpawned(s);
		LocalPlayer bystander = new LocalPlayer(client, new GameProfile(UUID.randomUUID(), "bystander"));
		bystander.moveTo(0.5, 1, 2, 0, 0);
		client.m_7967_(bystander);
		int flight = ticksUntil(client, c, () -> c.hasBounced);
		assertTrue(c.m_20184_().f_82480_ > 0);
		// Each flight tick except the bouncing one leaves one small smoke particle; after landing
		// no more appear, and 5 ticks later there are 6 large ones.
		assertEquals(flight - 1, count(client, EAParticleInit.SMALL_GRAY_SMOKE.get()));
		tick(client, 5);
		assertEquals(flight - 1, count(client, EAParticleInit.SMALL_GRAY_SMOKE.get()));
		assertEquals(6, count(client, EAParticleInit.GRAY_SMOKE.get()));
		assertEquals(200, lifeOf(level, s));
		assertTrue(level.explosions.isEmpty());
	}

	@Test
	void gasGrenadePoisonsEveryLivingEntityInRange() {
		ServerLevel level = floored(new ServerLevel());
		ServerPlayer near = player(level, "near", 0.5, 1, 0.5), far = player(level, "far", 40, 1, 0.5);
		GasGrenadeEntity g = (GasGrenadeEntity) hold(level, near, EAItemInit.GAS_GRENADE.get(), 10);
		// The near player stays unpoisoned until the bounce, so the gas starts only after landing.
		ticksUntil(level, g, () -> {
			if (g.hasBounced) return true;
			assertFalse(near.m_21023_(MobEffects.f_19614_));
			return false;
		});
		tick(level, 30);
		// After 30 ticks of gas, the players are moved 5 and 8 blocks away along x; the player at
		// 5 is poisoned for 100 ticks at amplifier 4, the one at 8 is not.
		near.m_6034_(g.m_20185_() + 5, 1, g.m_20189_());
		far.m_6034_(g.m_20185_() - 8, 1, g.m_20189_());
		tick(level, 10);
		MobEffectInstance effect = near.getEffect(MobEffects.f_19614_);
		assertEquals(100, effect.getDuration());
		assertEquals(4, effect.getAmplifier());
		assertFalse(far.m_21023_(MobEffects.f_19614_));
		// Age plus remaining life gives 400 ticks from spawn to removal.
		assertEquals(400, g.f_19797_ + lifeOf(level, g));
	}

	/**
	 * Puts a block at y 0 over x -3 to 3 and z -3 to 30.
	 */
	static <L extends Level> L floored(L level) {
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 30; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50618_.m_49966_());
		return level;
	}

	/** Holds the grenade item for the given ticks and lets go; returns the grenade thrown, if any. */
	static ThrowableItem hold(Level level, Player p, Item item, int ticks) {
		p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		p.useItem(InteractionHand.MAIN_HAND);
		tick(level, ticks);
		p.releaseUsingItem();
		// Returns the first ThrowableItem in the level, so each call is made on a level holding at
		// most one grenade; the tests make a new level for each call.
		for (Entity e : level.getAllEntities()) if (e instanceof ThrowableItem t) return t;
		return null;
	}

	static int lifeOf(Level level, Entity e) {
		return ticksUntil(level, e, () -> false);
	}

	/** Ticks the level until the entity is removed or the condition holds; returns the ticks. */
	static int ticksUntil(Level level, Entity e, BooleanSupplier until) {
		int ticks = 0;
		// The 2000-tick cap stops a grenade that is never removed from hanging the test; the count
		// returned is then 2000.
		while (!e.isRemoved() && !until.getAsBoolean() && ticks < 2000) {
			tick(level, 1);
			ticks++;
		}
		return ticks;
	}

	private static long count(Level level, ParticleOptions type) {
		return level.particles.stream().filter(p -> p.options() == type).count();
	}
}
