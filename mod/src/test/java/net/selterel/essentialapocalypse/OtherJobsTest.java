/*
 * Covers the GPS receiver's action-bar readout and the bleeding capability: attaching it, copying
 * it on a death clone, draining health per tick and cancelling hurt bob for bleed damage. Bleeding
 * tests build players through bleedingPlayers, which listens for attach events only while those
 * players are created. They then drive CapabilityEvents.onPlayerTick by hand through playerTicks,
 * with the tick counter set for each tick.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.selterel.essentialapocalypse.common.capability.PlayerHealthStatus;
import net.selterel.essentialapocalypse.common.capability.PlayerStatusProvider;
import net.selterel.essentialapocalypse.common.events.CapabilityEvents;
import net.selterel.essentialapocalypse.common.events.RegisterCapsEvent;
import net.selterel.essentialapocalypse.data.ModDamageSources;
import net.selterel.essentialapocalypse.mixin.client.LivingEntityMixin;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class OtherJobsTest extends ModTestBase {

	private static long actionBar(Player player) {
		// Counts only the messages flagged for the action bar.
		return player.messages.stream().filter(Player.Message::actionBar).count();
	}

	@Test
	void gpsShowsCoordinatesOnTheActionBar() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "g", 12.7, 64, -3.7);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(EAItemInit.GPS_RECEIVER.get()));
		// Two ticks with the receiver in the off hand give two action-bar messages.
		tick(level, 2);
		assertEquals(2, actionBar(player));
		// Shows x and z only, truncated toward zero: 12.7 becomes 12 and -3.7 becomes -3, not -4.
		assertEquals("12 / -3", player.messages.get(player.messages.size() - 1).text().getString());
	}

	@Test
	void gpsOnlyInAHandOfAServerPlayer() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "g", 0, 0, 0);
		// The server player holds the receiver in inventory slot 5 rather than a hand, and the
		// client player has it in hand; neither gets an action-bar message.
		player.m_150109_().f_35974_.set(5, new ItemStack(EAItemInit.GPS_RECEIVER.get()));
		ClientLevel client = new ClientLevel();
		LocalPlayer local = new LocalPlayer(client, new GameProfile(UUID.randomUUID(), "c"));
		client.m_7967_(local);
		local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EAItemInit.GPS_RECEIVER.get()));
		tick(level, 1);
		tick(client, 1);
		assertEquals(0, actionBar(player));
		assertEquals(0, actionBar(local));
	}

	/** Server players made while the mod's attach call runs for every gathered entity. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static ServerPlayer[] bleedingPlayers(ServerLevel level, int n) {
		// The attach listener is live only while the players are made; the finally block
		// unregisters it even if a creation throws.
		Consumer<AttachCapabilitiesEvent> attach = e -> RegisterCapsEvent.attachCapabilities(e);
		MinecraftForge.EVENT_BUS.listen(AttachCapabilitiesEvent.class, attach);
		try {
			ServerPlayer[] players = new ServerPlayer[n];
			for (int i = 0; i < n; i++) players[i] = player(level, "b" + i, 0, 0, 0);
			return players;
		} finally {
			MinecraftForge.EVENT_BUS.unregister(attach);
		}
	}

	private static PlayerHealthStatus health(Player player) {
		return player.getCapability(PlayerStatusProvider.PLAYER_HEALTH).orElseThrow(IllegalStateException::new);
	}

	/** Each tick is posted in both phases, as the host does. */
	private static void playerTicks(Player player, int from, int to) {
		// Writes t into f_19797_, then posts START and END for that same t.
		for (int t = from; t <= to; t++) {
			player.f_19797_ = t;
			CapabilityEvents.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			CapabilityEvents.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
	}

	@Test
	void bleedingAttachesOnceCopiesOnDeathAndBleeds() {
		ServerPlayer[] p = bleedingPlayers(new ServerLevel(), 2);
		// Attaching again to a player that already has the capability adds nothing.
		AttachCapabilitiesEvent<Entity> again = new AttachCapabilitiesEvent<>(Entity.class, p[1]);
		RegisterCapsEvent.attachCapabilities(again);
		assertTrue(again.getCapabilities().isEmpty());
		health(p[0]).setBleedLevel(5);
		p[0].m_146870_();
		// A death clone (true) from the removed p[0] copies bleed 5 into p[1], and p[0] then has
		// no capability.
		RegisterCapsEvent.playerClone(new PlayerEvent.Clone(p[1], p[0], true));
		assertFalse(p[0].getCapability(PlayerStatusProvider.PLAYER_HEALTH).isPresent());
		PlayerHealthStatus status = health(p[1]);
		assertEquals(5, status.getBleed());
		// Ticks 1 to 20 at bleed 5 take health from 20 to 18 through a bleed damage source. Bleed
		// falls to 4 and bleed heal is set to 100, with no message sent.
		playerTicks(p[1], 1, 20);
		assertEquals(18F, p[1].getHealth(), 1e-4);
		assertTrue(ModDamageSources.isBleed(p[1].m_21225_()));
		assertEquals(4, status.getBleed());
		assertEquals(100, status.getBleedHeal());
		assertTrue(p[1].messages.isEmpty());
	}

	/**
	 * Invokes the private onBobHurt injection with a new cancellable callback and reports whether
	 * it cancelled.
	 */
	private static boolean bobCancelled() throws Exception {
		Method inject = LivingEntityMixin.class.getDeclaredMethod("onBobHurt", PoseStack.class, float.class, CallbackInfo.class);
		inject.setAccessible(true);
		CallbackInfo ci = new CallbackInfo("bobHurt", true);
		inject.invoke(new LivingEntityMixin(), new PoseStack(), 0F, ci);
		return ci.isCancelled();
	}

	@Test
	void bleedingHurtDoesNotBobTheCamera() throws Exception {
		ClientLevel level = new ClientLevel();
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "c"));
		Minecraft.m_91087_().f_91074_ = player;
		try {
			// Only the bleeding damage event makes the injection cancel; a f_268566_ event does
			// not.
			player.handleDamageEvent(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ModDamageSources.BLEEDING)));
			assertTrue(bobCancelled());
			player.handleDamageEvent(level.damageSources().source(DamageTypes.f_268566_, null, null));
			assertFalse(bobCancelled());
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
		// With no client player set, the injection does not cancel.
		assertFalse(bobCancelled());
	}

	@Test
	void bleedingCopiesOnlyOnDeathAndHealBookkeepingBranches() {
		ServerPlayer[] p = bleedingPlayers(new ServerLevel(), 3);
		health(p[0]).setBleedLevel(3);
		// A clone that is not a death leaves the new player at bleed 0.
		RegisterCapsEvent.playerClone(new PlayerEvent.Clone(p[1], p[0], false));
		assertEquals(0, health(p[1]).getBleed());
		health(p[1]).setBleedLevel(2);
		health(p[1]).setBleedHeal(7);
		// One tick at count 20 with bleed 2 and heal 7 keeps bleed at 2 and lowers heal to 6.
		playerTicks(p[1], 20, 20);
		assertEquals(2, health(p[1]).getBleed());
		assertEquals(6, health(p[1]).getBleedHeal());
		health(p[2]).setBleedHeal(7);
		// With no bleed, eleven ticks from 10 to 20 leave heal at 0, not below it, and health
		// stays at 20.
		playerTicks(p[2], 10, 20);
		assertEquals(20F, p[2].getHealth());
		assertEquals(0, health(p[2]).getBleedHeal());
	}
}
