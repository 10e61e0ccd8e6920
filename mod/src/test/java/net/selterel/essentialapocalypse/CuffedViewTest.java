/*
 * Drives the mod's client event handlers by posting Forge events for a local player that wears
 * cuffs or a sack as a curio, then checks what was cancelled or changed. Rendering is checked as a
 * Pre/Post pair: Pre takes items out of the slots to be hidden, and Post must put the very same
 * stacks back. The input checks cover which mouse button is blocked and how an open container
 * screen changes that.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.selterel.essentialapocalypse.client.events.BurlapSackRenderEvent;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

public class CuffedViewTest extends ModTestBase {

	/**
	 * Each call builds a new client level and player, sets them on the Minecraft singleton and
	 * clears any screen, so tests share no state; a null curio leaves the slot empty.
	 */
	private static LocalPlayer local(String slot, Item curio) {
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91073_ = new ClientLevel();
		mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "local"));
		mc.f_91073_.m_7967_(mc.f_91074_);
		mc.f_91080_ = null;
		if (curio != null) CuriosApi.getCuriosHelper().getCuriosHandler(mc.f_91074_).resolve().get().getStacksHandler(slot).get().getStacks().setStackInSlot(0, new ItemStack(curio));
		return mc.f_91074_;
	}

	/**
	 * True when a listener cancelled the event, which is how the asserts tell a blocked render or
	 * click.
	 */
	private static boolean post(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	private static PlayerRenderer render(AbstractClientPlayer player, boolean pre) {
		PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player);
		// Pre and Post get the same arguments, so a test can bracket the state that the Pre
		// handlers change.
		post(pre ? new RenderPlayerEvent.Pre(player, renderer, 0, new PoseStack(), null, 0) : new RenderPlayerEvent.Post(player, renderer, 0, new PoseStack(), null, 0));
		return renderer;
	}

	@Test
	void cuffedPlayerSeesNoHandsAndHoldsArmsTogether() {
		LocalPlayer player = local("hands", EAItemInit.CUFFS.get());
		assertTrue(post(new RenderArmEvent(new PoseStack(), null, 0, player, HumanoidArm.RIGHT)));
		assertTrue(post(new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(), null, 0, 0, 0, 0, 0, ItemStack.f_41583_)));
		// Button 0 is cancelled, while button 1 with the same other arguments is not.
		assertTrue(post(new InputEvent.MouseButton.Pre(0, 1, 0)));
		assertFalse(post(new InputEvent.MouseButton.Pre(1, 1, 0)));
		// Hotbar slot 8 and the offhand are filled, and slot 9, the first past the nine hotbar
		// slots, holds a stack that must stay in place.
		ItemStack hotbar = new ItemStack(Items.f_42454_), offhand = new ItemStack(Items.f_42749_), main = new ItemStack(Items.f_42409_);
		player.m_150109_().f_35974_.set(8, hotbar);
		player.m_150109_().f_35974_.set(9, main);
		player.m_150109_().f_35976_.set(0, offhand);
		PlayerModel<AbstractClientPlayer> model = render(player, true).m_7200_();
		assertEquals(HumanoidModel.ArmPose.TOOT_HORN, model.f_102815_);
		assertEquals(HumanoidModel.ArmPose.TOOT_HORN, model.f_102816_);
		assertTrue(player.m_150109_().f_35974_.get(8).m_41619_() && player.m_150109_().f_35976_.get(0).m_41619_());
		assertSame(main, player.m_150109_().f_35974_.get(9));
		// Post restores the exact stacks taken in Pre, checked by identity, not by equality.
		render(player, false);
		assertSame(hotbar, player.m_150109_().f_35974_.get(8));
		assertSame(offhand, player.m_150109_().f_35976_.get(0));
	}

	@Test
	void cuffedPlayersClicksPassInScreensWhichTheArmRenderCloses() {
		LocalPlayer player = local("hands", EAItemInit.CUFFS.get());
		AbstractContainerMenu menu = new ChestMenu(MenuType.f_39961_, 1, player.m_150109_(), player.m_150109_(), 1);
		player.f_36096_ = menu;
		Minecraft.m_91087_().f_91080_ = new AbstractContainerScreen<>(menu, player.m_150109_(), Component.m_237113_("chest")) {};
		// With this container screen open, the same left click that was cancelled above goes
		// through.
		assertFalse(post(new InputEvent.MouseButton.Pre(0, 1, 0)));
		// Rendering the arm while cuffed closes the open container and leaves inventoryMenu as the
		// current menu.
		assertTrue(post(new RenderArmEvent(new PoseStack(), null, 0, player, HumanoidArm.RIGHT)));
		assertSame(player.inventoryMenu, player.f_36096_);
		// A player without cuffs gets nothing cancelled; local() replaces the first player in the
		// Minecraft singleton.
		LocalPlayer free = local("hands", null);
		assertFalse(post(new RenderArmEvent(new PoseStack(), null, 0, free, HumanoidArm.RIGHT)));
		assertFalse(post(new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(), null, 0, 0, 0, 0, 0, ItemStack.f_41583_)));
		assertFalse(post(new InputEvent.MouseButton.Pre(0, 1, 0)));
	}

	@Test
	void sackedPlayerSeesBurlapAndHidesTheHelmet() {
		LocalPlayer player = local("head", EAItemInit.SACK.get());
		ItemStack helmet = new ItemStack(EAItemInit.MOTORCYCLE_HELMET.get());
		// Armour slot 3 holds the helmet; Pre empties it and Post puts the same stack back, so the
		// sack hides it only while rendering.
		player.m_150109_().f_35975_.set(3, helmet);
		render(player, true);
		assertTrue(player.m_150109_().f_35975_.get(3).m_41619_());
		render(player, false);
		assertSame(helmet, player.m_150109_().f_35975_.get(3));
		GuiGraphics graphics = new GuiGraphics();
		// Nothing is drawn after the hotbar layer, but after the helmet layer the burlap texture
		// is blitted at the window's m_85445_ width.
		post(new RenderGuiOverlayEvent.Post(Minecraft.m_91087_().m_91268_(), graphics, 0, VanillaGuiOverlay.HOTBAR.type()));
		assertTrue(graphics.blits.isEmpty());
		post(new RenderGuiOverlayEvent.Post(Minecraft.m_91087_().m_91268_(), graphics, 0, VanillaGuiOverlay.HELMET.type()));
		assertEquals(BurlapSackRenderEvent.BURLAP_TEXTURE, graphics.blits.get(0).texture());
		assertEquals(Minecraft.m_91087_().m_91268_().m_85445_(), graphics.blits.get(0).width());
	}
}
