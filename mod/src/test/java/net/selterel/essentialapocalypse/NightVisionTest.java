/*
 * Exercises the night vision goggles on both server and client. Server tests toggle "On" by use,
 * drain "Charge" with level ticks, and watch where worn goggles go when the helmet comes off.
 * Client tests place goggles in the wearer's Curios head or face slot and post one level-render
 * event through frame. They then read back the post effect, the helmet overlay blits, the darkness
 * fog check, the darkness gamma injection and the goggle joint's rotation. Tests set the shared
 * Minecraft instance's player and its f_92062_ flag, and clearClient resets both after each test.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.*;

import java.lang.reflect.*;
import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.simple.SimpleChannel;
import net.selterel.essentialapocalypse.client.PostProcessShaderManager;
import net.selterel.essentialapocalypse.client.events.NVGRenderEvent;
import net.selterel.essentialapocalypse.mixin.client.*;
import net.selterel.essentialapocalypse.network.EANetwork;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.registry.*;

import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class NightVisionTest extends ModTestBase {
	/**
	 * Post effect ids for single-tube and dual-tube goggles, checked through
	 * PostProcessShaderManager.hasEffect.
	 */
	private static final String EFFECT = "esap:nvg_one_tube", TWO_TUBE_EFFECT = "esap:nvg_two_tube";

	@AfterEach
	void clearClient() {
		// Resets the client player and f_92062_ on the shared Minecraft instance, so neither
		// carries over into the next test.
		Minecraft.m_91087_().f_91074_ = null;
		Minecraft.m_91087_().f_91066_.f_92062_ = false;
	}

	/**
	 * Later tests flip "Charge" or "On" on this same stack to change behaviour without equipping
	 * it again.
	 */
	private static ItemStack goggles(Item item, int charge, boolean on) {
		ItemStack stack = new ItemStack(item);
		stack.m_41784_().m_128405_("Charge", charge);
		stack.m_41784_().m_128379_("On", on);
		return stack;
	}

	private static IDynamicStackHandler head(Player player) {
		// The wearer's Curios head slots; each get() fails the test if the Curios inventory or the
		// head handler is absent.
		return CuriosApi.getCuriosInventory(player).resolve().get().getStacksHandler("head").get().getStacks();
	}

	@Test
	void powerTogglesOnlyWithChargeAndSendsTheSound() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "seer", 0, 64, 0);
		// Sound messages sent on the play channel are recorded; clearSent at the start of each
		// item keeps the list to that item's uses.
		SimpleChannel channel = EANetwork.getPlayChannel();
		ResourceLocation on = EASoundInit.NVG_ON.get().m_11660_(), off = EASoundInit.NVG_OFF.get().m_11660_();
		for (Item item : List.of(EAItemInit.SINGLE_TUBE_NVG.get(), EAItemInit.DUAL_TUBE_NVG.get())) {
			ItemStack stack = goggles(item, 0, false);
			player.setItemSlot(EquipmentSlot.MAINHAND, stack);
			channel.clearSent();
			// With zero charge, a use plays the off sound and leaves "On" false. After charge is
			// set to 5, uses switch on and then off, so the heard list is off, on, off.
			player.useItem(InteractionHand.MAIN_HAND);
			assertFalse(stack.m_41784_().m_128471_("On"));
			stack.m_41784_().m_128405_("Charge", 5);
			player.useItem(InteractionHand.MAIN_HAND);
			assertTrue(stack.m_41784_().m_128471_("On"));
			player.useItem(InteractionHand.MAIN_HAND);
			assertFalse(stack.m_41784_().m_128471_("On"));
			List<ResourceLocation> heard = new ArrayList<>();
			for (SimpleChannel.Sent sent : channel.sent())
				if (sent.message() instanceof MessageSimpleSound sound && sent.target().reaches(player)) heard.add(sound.getId());
			assertEquals(List.of(off, on, off), heard);
		}
	}

	@Test
	void powerDrainsOneChargeEvery20TicksWhileOnExceptInCreative() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "seer", 0, 64, 0);
		ServerPlayer creative = player(level, "god", 2, 64, 0);
		creative.creative = true;
		ItemStack on = goggles(EAItemInit.SINGLE_TUBE_NVG.get(), 2, true), off = goggles(EAItemInit.DUAL_TUBE_NVG.get(), 2, false);
		ItemStack god = goggles(EAItemInit.SINGLE_TUBE_NVG.get(), 2, true);
		// The stacks sit by index in f_35974_ rather than being worn, and the powered one still
		// drains.
		player.m_150109_().f_35974_.set(3, on);
		player.m_150109_().f_35974_.set(4, off);
		creative.m_150109_().f_35974_.set(3, god);
		// At charge 2 the drain takes one every 20 ticks: 2 after 19 ticks, 1 after 20, 0 after
		// 40. At 0 it stays on until the next 20-tick step at 60 switches it off, while the off
		// stack and the creative player's stack keep 2.
		tick(level, 19);
		assertEquals(2, on.m_41784_().m_128451_("Charge"));
		tick(level, 1);
		assertEquals(1, on.m_41784_().m_128451_("Charge"));
		tick(level, 20);
		assertEquals(0, on.m_41784_().m_128451_("Charge"));
		assertTrue(on.m_41784_().m_128471_("On"));
		tick(level, 20);
		assertFalse(on.m_41784_().m_128471_("On"));
		assertEquals(2, off.m_41784_().m_128451_("Charge"));
		assertEquals(2, god.m_41784_().m_128451_("Charge"));
	}

	@Test
	void powerTooltipShowsPercentAndBarsColouredByCharge() {
		// The bar text holds ten bar characters at both 74% and 19%, so the charge level appears
		// through colour.
		assertEquals("74% - ||||||||||", tooltip(1332, true, ChatFormatting.GREEN, ChatFormatting.GREEN));
		// When off, only the percent turns gray; the bars keep their charge colour.
		tooltip(1332, false, ChatFormatting.GRAY, ChatFormatting.GREEN);
		// Boundaries traced here: 900 and above is green, 360 to 899 is yellow, and 359 and below
		// is red.
		tooltip(900, true, ChatFormatting.GREEN, ChatFormatting.GREEN);
		tooltip(899, true, ChatFormatting.YELLOW, ChatFormatting.YELLOW);
		tooltip(360, true, ChatFormatting.YELLOW, ChatFormatting.YELLOW);
		assertEquals("19% - ||||||||||", tooltip(359, true, ChatFormatting.RED, ChatFormatting.RED));
	}

	private static String tooltip(int charge, boolean on, ChatFormatting percent, ChatFormatting bars) {
		List<Component> lines = new ArrayList<>();
		EAItemInit.SINGLE_TUBE_NVG.get().m_7373_(goggles(EAItemInit.SINGLE_TUBE_NVG.get(), charge, on), null, lines, () -> false);
		// The power line is the last tooltip line; its own first format is the percent colour, and
		// the format of its second sibling is the bar colour.
		Component line = lines.get(lines.size() - 1);
		assertEquals(percent, line.formats().get(0));
		assertEquals(bars, line.siblings().get(1).formats().get(0));
		return line.getString();
	}

	@Test
	void visionTurnsOnTheEffectVignetteAndLowersTheGoggles() throws Exception {
		LocalPlayer player = clientPlayer();
		ItemStack goggles = goggles(EAItemInit.SINGLE_TUBE_NVG.get(), 100, true);
		head(player).setStackInSlot(0, goggles);
		assertVision(player, EFFECT, true, List.of(NVGRenderEvent.NVG_SINGLE_VIGNETTE));
		// Adding an off dual pair in the face slot leaves the single tube's effect and vignette
		// unchanged.
		CuriosApi.getCuriosInventory(player).resolve().get().getStacksHandler("face").get().getStacks().setStackInSlot(0, goggles(EAItemInit.DUAL_TUBE_NVG.get(), 100, false));
		assertVision(player, EFFECT, true, List.of(NVGRenderEvent.NVG_SINGLE_VIGNETTE));
		// The joint's x rotation is 0 while the goggles are on and -PI/2 once they are off.
		assertEquals(0F, jointXRot(player, goggles));
		goggles.m_41784_().m_128379_("On", false);
		assertVision(player, EFFECT, false, List.of());
		assertEquals((float) -Math.PI / 2, jointXRot(player, goggles), 1e-6);
	}

	@Test
	void visionNeedsChargeAndAShownGuiAndWorksForBothGoggles() throws Exception {
		LocalPlayer player = clientPlayer();
		ItemStack dual = goggles(EAItemInit.DUAL_TUBE_NVG.get(), 1, true);
		head(player).setStackInSlot(0, dual);
		assertVision(player, TWO_TUBE_EFFECT, true, List.of(NVGRenderEvent.NVG_DOUBLE_VIGNETTE));
		// Dual goggles use their own effect id and never turn on the single-tube one.
		assertFalse(PostProcessShaderManager.getInstance().hasEffect(EFFECT));
		// With f_92062_ set, the effect, the fog suppression and the gamma cancel all drop away,
		// yet the vignette is still blitted; at charge 0 the vignette goes too.
		Minecraft.m_91087_().f_91066_.f_92062_ = true;
		assertVision(player, TWO_TUBE_EFFECT, false, List.of(NVGRenderEvent.NVG_DOUBLE_VIGNETTE));
		Minecraft.m_91087_().f_91066_.f_92062_ = false;
		dual.m_41784_().m_128405_("Charge", 0);
		assertVision(player, TWO_TUBE_EFFECT, false, List.of());
	}

	@Test
	void visionEffectIsLeftOutWhenItsFileIsMissing() {
		// Loading from a file absent from the resources leaves the id without an effect, and the
		// call does not throw.
		PostProcessShaderManager.getInstance().loadEffect(EFFECT, new ResourceLocation("esap", "shaders/post/missing.json"));
		assertFalse(PostProcessShaderManager.getInstance().hasEffect(EFFECT));
	}

	/** After a frame: the effect, the helmet overlay, darkness fog and gamma. */
	private static void assertVision(Player player, String effect, boolean on, List<ResourceLocation> vignettes) throws Exception {
		// One AFTER_LEVEL render post runs first, and every check below reads the state after it.
		frame();
		assertEquals(on, PostProcessShaderManager.getInstance().hasEffect(effect));
		Window window = Minecraft.m_91087_().m_91268_();
		// Each expected vignette is one blit of its texture at 0,0, sized m_85445_ by m_85446_ of
		// the window.
		assertEquals(vignettes.stream().map(t -> new GuiGraphics.Blit(t, 0, 0, window.m_85445_(), window.m_85446_())).toList(), vignettes());
		// Darkness fog is expected exactly when vision is off, and the gamma cancel exactly when
		// it is on.
		assertEquals(!on, darknessFog(player));
		assertEquals(on, darknessGammaCancelled());
	}

	private static LocalPlayer clientPlayer() {
		ClientLevel level = new ClientLevel();
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "seer"));
		// The player carries Darkness for 100 ticks, the effect that the fog and gamma checks act
		// on.
		player.m_7292_(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, false, true));
		Minecraft.m_91087_().f_91074_ = player;
		return player;
	}

	private static void frame() {
		// Posts at the AFTER_LEVEL stage with a new pose stack and nulls for the remaining
		// renderer arguments.
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, null, new PoseStack(), 0, 0F, null));
	}

	private static List<GuiGraphics.Blit> vignettes() {
		GuiGraphics gui = new GuiGraphics();
		// Posts the after-overlay event for the vanilla HELMET overlay on a new GuiGraphics and
		// returns the blits it recorded.
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(Minecraft.m_91087_().m_91268_(), gui, 0F, VanillaGuiOverlay.HELMET.type()));
		return gui.blits;
	}

	private static boolean darknessFog(Player player) {
		// An anonymous fog mixin whose m_213948_ returns Darkness; the result of m_234205_ for
		// this player is expected true only while vision is off.
		return new FogRendererMixin() {
			@Override
			public MobEffect m_213948_() {
				return MobEffects.DARKNESS;
			}
		}.m_234205_(player, 0F);
	}

	/** LightTextureMixin's injection at the head of getDarknessGamma, run as the weaver would: true when it returns 0. */
	private static boolean darknessGammaCancelled() throws Exception {
		LightTextureMixin mixin = new LightTextureMixin();
		// The private f_109876_ field is set by reflection to the current Minecraft instance
		// before the injection is invoked.
		Field minecraft = LightTextureMixin.class.getDeclaredField("f_109876_");
		minecraft.setAccessible(true);
		minecraft.set(mixin, Minecraft.m_91087_());
		Method inject = LightTextureMixin.class.getDeclaredMethod("onGetDarknessGamma", float.class, CallbackInfoReturnable.class);
		inject.setAccessible(true);
		// isCancelled is checked first, so the return value is read only after a cancel, and must
		// then be 0.
		CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getDarknessGamma", true);
		inject.invoke(mixin, 0F, cir);
		return cir.isCancelled() && cir.getReturnValue() == 0F;
	}

	private static float jointXRot(Player wearer, ItemStack stack) {
		List<ModelPart> drawn = new ArrayList<>();
		// Renders through the Curios renderer registered for the item, with a consumer that
		// records each model part drawn; every other argument is zero or null.
		CuriosRendererRegistry.getRenderer(stack.m_41720_()).get().render(stack, new SlotContext("head", wearer, 0, false, true), new PoseStack(), null,
				type -> new VertexConsumer() {
					@Override
					public void part(ModelPart part, float red, float green, float blue, float alpha) {
						drawn.add(part);
					}
				}, 0, 0, 0, 0, 0, 0, 0);
		// Takes the child named "joint" from the first drawn part that has one, then requires that
		// the joint itself was drawn.
		ModelPart joint = drawn.stream().filter(p -> p.children.containsKey("joint")).findFirst().get().children.get("joint");
		assertTrue(drawn.contains(joint));
		return joint.f_104203_;
	}

	@Test
	void detachMovesWornGogglesToTheInventoryOrDropsThemWhenItIsFull() {
		ServerLevel level = new ServerLevel();
		for (Item item : List.of(EAItemInit.SINGLE_TUBE_NVG.get(), EAItemInit.DUAL_TUBE_NVG.get())) {
			ServerPlayer player = player(level, "seer", 0, 64, 0), full = player(level, "full", 0, 64, 0);
			// Fills every main inventory slot with 16 batteries, so the full player has no room
			// for the goggles.
			full.m_150109_().f_35974_.replaceAll(s -> new ItemStack(EAItemInit.BATTERY.get(), 16));
			for (ServerPlayer p : List.of(player, full)) {
				p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(EAItemInit.MOTORCYCLE_HELMET.get()));
				head(p).setStackInSlot(0, goggles(item, 7, false));
			}
			// While a helmet is worn, a tick leaves the goggles in the head slot.
			tick(level, 1);
			assertEquals(item, head(player).getStackInSlot(0).m_41720_());
			player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
			full.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
			// Clears old item entities, so the drop found below comes from this removal tick.
			level.getAllEntities().removeIf(e -> e instanceof ItemEntity);
			tick(level, 1);
			assertTrue(head(player).getStackInSlot(0).m_41619_() && head(full).getStackInSlot(0).m_41619_());
			ItemStack moved = player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).findFirst().get();
			assertEquals(7, moved.m_41784_().m_128451_("Charge"));
			assertEquals(item, moved.m_41720_());
			// Both head slots empty, the free player gets the goggles in inventory with charge 7
			// kept, and the item entity in the level holds the same goggles item.
			assertEquals(item, ((ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().get()).getItem().m_41720_());
		}
	}
}
