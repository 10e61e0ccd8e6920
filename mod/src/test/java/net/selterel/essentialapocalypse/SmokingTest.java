/*
 * Tests lighting a cigarette from the hand into the Curios face slot, the conditions that stop it,
 * and how a lit one burns down and glows. Each test builds its own ServerLevel. The glow test also
 * puts a ClientLevel on the Minecraft instance, and clearClient removes it after every test.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class SmokingTest extends ModTestBase {

	@AfterEach
	void clearClient() {
		Minecraft.m_91087_().f_91073_ = null;
	}

	private static IDynamicStackHandler face(Player player) {
		return CuriosApi.getCuriosInventory(player).resolve().get().getStacksHandler("face").get().getStacks();
	}

	/**
	 * Places the player at height 64; the light-up tests put the cigarette in one hand and
	 * f_42409_ in the other.
	 */
	private static ServerPlayer smoker(ServerLevel level, ItemStack main, ItemStack off) {
		ServerPlayer player = player(level, "smoker", 0, 64, 0);
		player.setItemSlot(EquipmentSlot.MAINHAND, main);
		player.setItemSlot(EquipmentSlot.OFFHAND, off);
		return player;
	}

	/**
	 * After useItem the sound arrives on tick 2 and no earlier. On tick 10 one cigarette is taken,
	 * so 3 becomes 2, and a lit one is worn with no second sound.
	 */
	@Test
	void lightingUpPutsALitCigaretteOnTheFace() {
		ServerLevel level = new ServerLevel();
		ItemStack cigarettes = new ItemStack(EAItemInit.CIGARETTE.get(), 3);
		ServerPlayer player = smoker(level, cigarettes, new ItemStack(Items.f_42409_));
		player.useItem(InteractionHand.MAIN_HAND);
		tick(level, 1);
		assertTrue(level.sounds.isEmpty());
		tick(level, 1);
		assertEquals(SoundEvents.f_11942_, level.sounds.get(0).sound());
		tick(level, 7);
		assertTrue(face(player).getStackInSlot(0).m_41619_());
		tick(level, 1);
		assertEquals(2, cigarettes.getCount());
		assertEquals(EAItemInit.LIT_CIGARETTE.get(), face(player).getStackInSlot(0).m_41720_());
		assertEquals(1, level.sounds.size());
	}

	/**
	 * All four players share one level. Using f_42454_ in place of f_42409_, or already wearing a
	 * lit cigarette, stops the use from starting. With another item in the face slot, after 10
	 * ticks nothing is consumed and the worn stack is the same one. The off-hand player, ticked
	 * alongside, ends up wearing a lit cigarette.
	 */
	@Test
	void lightingUpNeedsTheLighterNoLitCigaretteAndAFreeFaceSlot() {
		ServerLevel level = new ServerLevel();
		Item cigarette = EAItemInit.CIGARETTE.get();
		ServerPlayer offHanded = smoker(level, new ItemStack(Items.f_42409_), new ItemStack(cigarette));
		offHanded.useItem(InteractionHand.OFF_HAND);
		assertTrue(offHanded.m_6117_());
		ServerPlayer noLighter = smoker(level, new ItemStack(cigarette), new ItemStack(Items.f_42454_));
		noLighter.useItem(InteractionHand.MAIN_HAND);
		assertFalse(noLighter.m_6117_());
		ServerPlayer smoking = smoker(level, new ItemStack(cigarette), new ItemStack(Items.f_42409_));
		face(smoking).setStackInSlot(0, new ItemStack(EAItemInit.LIT_CIGARETTE.get()));
		smoking.useItem(InteractionHand.MAIN_HAND);
		assertFalse(smoking.m_6117_());
		ItemStack cigarettes = new ItemStack(cigarette, 2);
		ServerPlayer fullFace = smoker(level, cigarettes, new ItemStack(Items.f_42409_));
		ItemStack worn = new ItemStack(EAItemInit.SHADES.get());
		face(fullFace).setStackInSlot(0, worn);
		fullFace.useItem(InteractionHand.MAIN_HAND);
		tick(level, 10);
		assertEquals(2, cigarettes.getCount());
		assertTrue(face(fullFace).getStackInSlot(0) == worn);
		assertEquals(EAItemInit.LIT_CIGARETTE.get(), face(offHanded).getStackInSlot(0).m_41720_());
	}

	/**
	 * The lit stack gains one m_41773_ every 20 ticks: 0 at tick 19, 1 at tick 20 and 2 at tick
	 * 40. peak is the age where 0.05 * age equals pi / 2, about 31.4 ticks. There the overlay
	 * alpha is 0.8, against 0.4 at age 0, and the first particle appears, with none four ticks
	 * earlier.
	 */
	@Test
	void litCigaretteBurnsDownEachSecondAndGlows() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "smoker", 0, 64, 0);
		ItemStack lit = new ItemStack(EAItemInit.LIT_CIGARETTE.get());
		player.m_150109_().f_35974_.set(5, lit);
		tick(level, 19);
		assertEquals(0, lit.m_41773_());
		tick(level, 1);
		assertEquals(1, lit.m_41773_());
		tick(level, 20);
		assertEquals(2, lit.m_41773_());

		ClientLevel client = new ClientLevel();
		Minecraft.m_91087_().f_91073_ = client;
		float peak = (float) (Math.PI / 2 / 0.05);
		assertEquals(0.4F, overlayGlow(player, lit, 0), 1e-4);
		overlayGlow(player, lit, peak - 4);
		assertTrue(client.particles.isEmpty());
		assertEquals(0.8F, overlayGlow(player, lit, peak), 1e-4);
		assertEquals(ParticleTypes.f_123762_, client.particles.get(0).options());
	}

	/** Draws the worn stack through its curio renderer; the colour its "_overlay.png" pass is drawn in. */
	private static float overlayGlow(Player wearer, ItemStack stack, float ageInTicks) {
		List<Float> glow = new ArrayList<>();
		// The buffer lambda returns a consumer that records alpha only for parts whose texture
		// ends in "_overlay.png"; the other render arguments are zero or null.
		CuriosRendererRegistry.getRenderer(stack.m_41720_()).get().render(stack, new SlotContext("face", wearer, 0, false, true), new PoseStack(), null,
				type -> new VertexConsumer() {
					@Override
					public void part(ModelPart part, float red, float green, float blue, float alpha) {
						if (type.texture.path().endsWith("_overlay.png")) glow.add(alpha);
					}
				}, 0, 0, 0, 0, ageInTicks, 0, 0);
		// Fails when no overlay part was drawn, instead of returning a default.
		assertFalse(glow.isEmpty());
		return glow.get(0);
	}
}
