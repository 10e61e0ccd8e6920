/*
 * Checks the mod's wearables: head curios such as the masks, shades and sack, the rider armour
 * set, and two client mixins. Rendering checks capture what the registered curio renderer draws
 * through a MultiBufferSource whose consumers record each model part by texture, then compare the
 * cube geometry with parts built from the item's own layer definition. Wear checks put stacks in
 * the player's curios head slot, hit the player with chosen damage types and read each stack's
 * m_41773_ value. The mixin checks call the injected handler methods by reflection with a
 * hand-made callback and read whether it was cancelled.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.*;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.selterel.essentialapocalypse.client.events.RegisterRenders;
import net.selterel.essentialapocalypse.client.renderer.CuriosRenderer;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.selterel.essentialapocalypse.mixin.client.*;
import net.selterel.essentialapocalypse.registry.EAItemInit;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.common.CuriosHelper;
import top.theillusivec4.curios.common.inventory.CurioSlot;

public class WearablesTest extends ModTestBase {

	/**
	 * Both gets throw if the player has no curios inventory or no slot type with this id, so the
	 * test fails there.
	 */
	private static IDynamicStackHandler slot(Player player, String id) {
		return CuriosApi.getCuriosInventory(player).resolve().get().getStacksHandler(id).get().getStacks();
	}

	private static ItemStack dyed(Item item, int colour) {
		ItemStack stack = new ItemStack(item);
		// Builds the "display" compound with the colour under "color", where vanilla dyeable items
		// read their dye.
		CompoundTag display = new CompoundTag();
		display.m_128405_("color", colour);
		stack.m_41784_().m_128365_("display", display);
		return stack;
	}

	private static int tint(ItemStack stack, int layer) {
		// Asks the client's item colours for the tint of one layer of the stack.
		return Minecraft.m_91087_().itemColors.getColor(stack, layer);
	}

	/**
	 * Flattens each cube of each part, in order, to its origin and size; two lists are equal only
	 * with the same cubes in the same order, and part poses are not compared.
	 */
	private static List<List<Float>> geometry(List<ModelPart> parts) {
		List<List<Float>> out = new ArrayList<>();
		for (ModelPart part : parts)
			for (ModelPart.Cube c : part.cubes) out.add(List.of(c.x(), c.y(), c.z(), c.width(), c.height(), c.depth()));
		return out;
	}

	/**
	 * Each part comes before its children, which follow in their map's iteration order.
	 */
	private static void preorder(ModelPart part, List<ModelPart> out) {
		out.add(part);
		part.children.values().forEach(child -> preorder(child, out));
	}

	/** The parts the curio renderer draws with each texture, in the order asked for. */
	private static Map<ResourceLocation, List<ModelPart>> draw(Player wearer, ItemStack stack) {
		// A LinkedHashMap keeps textures in the order buffers were first asked for, which the
		// curio-rendering test reads as the first key.
		Map<ResourceLocation, List<ModelPart>> drawn = new LinkedHashMap<>();
		MultiBufferSource buffer = type -> new VertexConsumer() {
			// The texture's list is made when the buffer is asked for, so a texture appears even
			// if nothing is drawn with it; each part drawn into the consumer is then appended.
			final List<ModelPart> parts = drawn.computeIfAbsent(type.texture, texture -> new ArrayList<>());

			@Override
			public void part(ModelPart part, float red, float green, float blue, float alpha) {
				parts.add(part);
			}
		};
		assertInstanceOf(CuriosRenderer.class, CuriosRendererRegistry.getRenderer(stack.m_41720_()).get());
		// Renders every item with a head slot context at index 0, a fresh pose stack and zeros for
		// the remaining numbers.
		CuriosRendererRegistry.getRenderer(stack.m_41720_()).get().render(stack, new SlotContext("head", wearer, 0, false, true), new PoseStack(), null, buffer, 0, 0, 0, 0, 0, 0, 0);
		return drawn;
	}

	private static List<ModelPart> ownParts(Item item) {
		// The expected parts: the root baked from the item's own layer definition, and for each
		// named body part, that part and all its descendants in preorder.
		ModelPart root = ((IRenderableCurio) item).constructLayerDefinition().m_171564_();
		List<ModelPart> parts = new ArrayList<>();
		((IRenderableCurio) item).bodyParts().forEach(name -> preorder(root.m_171324_(name), parts));
		return parts;
	}

	@Test
	void masksAndSunglassesAreWornOnTheHeadAndMasksTakeADye() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "masked", 0, 64, 0);
		TagKey<Item> head = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", "head"));
		for (Item item : List.of(EAItemInit.BANDANA_MASK.get(), EAItemInit.BALACLAVA.get(), EAItemInit.SKI_MASK.get(), EAItemInit.SHADES.get())) {
			ItemStack stack = new ItemStack(item);
			// Each item must carry the curios head tag and a curio, name "head" as its only body
			// part, and draw with its texture plus ".png" the same cubes as its own parts.
			assertTrue(stack.m_204117_(head) && CuriosApi.getCurio(stack).isPresent());
			assertEquals(List.of("head"), ((IRenderableCurio) item).bodyParts());
			assertEquals(geometry(ownParts(item)), geometry(draw(player, stack).get(((IRenderableCurio) item).getTexture().m_266382_(".png"))));
			if (item instanceof DyeableLeatherItem) {
				// Layer 0 takes the dye colour; layer 1 gives -1, which is no tint.
				assertEquals(0x3366CC, tint(dyed(item, 0x3366CC), 0));
				assertEquals(-1, tint(dyed(item, 0x3366CC), 1));
			}
		}
		ItemStack bandana = new ItemStack(EAItemInit.BANDANA_MASK.get());
		slot(player, "head").setStackInSlot(0, bandana);
		ServerPlayer attacker = player(level, "attacker", 1, 64, 0);
		// With the bandana in curio head slot 0, one hit whose sources are both the attacker
		// raises the bandana's m_41773_ from 0 to 1.
		player.m_6469_(level.damageSources().source(DamageTypes.f_268566_, attacker, attacker), 1);
		assertEquals(1, bandana.m_41773_());
	}

	@Test
	void curiosWearOnlyFromTheListedDamageTypesUntilTheyBreak() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "masked", 0, 64, 0);
		// Health of 1000 keeps the player alive through the ten hits of 1 below.
		player.maxHealth = 1000;
		player.setHealth(1000);
		List<ResourceKey<DamageType>> listed = List.of(DamageTypes.f_268739_, DamageTypes.f_268565_, DamageTypes.f_268526_, DamageTypes.f_268566_,
				DamageTypes.f_268534_, DamageTypes.f_268464_, DamageTypes.f_268448_, DamageTypes.f_268714_);
		// Each of the eight listed types must wear a fresh ski mask by exactly 1; the type is the
		// failure message.
		for (ResourceKey<DamageType> type : listed) {
			ItemStack mask = new ItemStack(EAItemInit.SKI_MASK.get());
			slot(player, "head").setStackInSlot(0, mask);
			player.f_19802_ = 0;
			player.m_6469_(level.damageSources().source(type, null, null), 1);
			assertEquals(1, mask.m_41773_(), type.toString());
		}
		ItemStack mask = new ItemStack(EAItemInit.BALACLAVA.get());
		slot(player, "head").setStackInSlot(0, mask);
		player.f_19802_ = 0;
		// Fall damage, built from its name and not in the list, leaves the balaclava at 0.
		player.m_6469_(level.damageSources().source(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("fall")), null, null), 1);
		assertEquals(0, mask.m_41773_());
		// With m_41721_ set to 4, one more listed hit must break the balaclava: the head slot is
		// left empty and Curios records the slot's context, found here by SlotContext equality.
		mask.m_41721_(4);
		player.f_19802_ = 0;
		player.m_6469_(level.damageSources().source(DamageTypes.f_268565_, null, null), 1);
		assertTrue(slot(player, "head").getStackInSlot(0).m_41619_());
		assertTrue(CuriosHelper.INSTANCE.brokenCurios().contains(new SlotContext("head", player, 0, false, true)));
	}

	@Test
	void riderArmourIsSlimRiderGearWithDyeableHelmetAndJacket() {
		ServerPlayer player = player(new ServerLevel(), "rider", 0, 64, 0);
		List<Item> items = List.of(EAItemInit.MOTORCYCLE_HELMET.get(), EAItemInit.RIDER_JACKET.get(), EAItemInit.RIDER_PANTS.get(), EAItemInit.RIDER_BOOTS.get());
		// Item i is paired with ArmorItem.Type.values()[i], so the list must keep the helmet,
		// chestplate, leggings, boots order of that enum.
		for (int i = 0; i < 4; i++) {
			ArmorItem item = (ArmorItem) items.get(i);
			ItemStack stack = new ItemStack(item);
			assertEquals(ArmorItem.Type.values()[i], item.getType());
			// The humanoid armour model must be the very object held by the matching slim model
			// field in RegisterRenders.
			Object model = IClientItemExtensions.of(stack).getHumanoidArmorModel(player, stack, item.getEquipmentSlot(), null);
			assertSame(List.of(RegisterRenders.SLIM_HELMET_MODEL, RegisterRenders.SLIM_CHESTPLATE_MODEL, RegisterRenders.SLIM_LEGGINGS_MODEL, RegisterRenders.SLIM_BOOTS_MODEL).get(i), model);
			// Only the helmet and jacket are dyeable; undyed, both report 0xB5122B as colour and
			// as layer-0 tint, and a dyed stack tints with its dye.
			assertEquals(i < 2, item instanceof DyeableLeatherItem);
			if (i < 2) {
				assertEquals(0xB5122B, ((DyeableLeatherItem) item).m_41121_(stack));
				assertEquals(0xB5122B, tint(stack, 0));
				assertEquals(0x00FF00, tint(dyed(item, 0x00FF00), 0));
			}
		}
	}

	@Test
	void curioRenderingDrawsEachCurioFromItsOwnLayerAndTexture() {
		ServerPlayer wearer = player(new ServerLevel(), "wearer", 0, 64, 0);
		int curios = 0;
		// Every registered IRenderableCurio is drawn; the first texture asked for must be its own,
		// the parts drawn with it must match its own parts, and there must be exactly 9 such
		// items.
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (!(item instanceof IRenderableCurio curio)) continue;
			curios++;
			Map<ResourceLocation, List<ModelPart>> drawn = draw(wearer, new ItemStack(item));
			assertEquals(curio.getTexture().m_266382_(".png"), drawn.keySet().iterator().next());
			assertEquals(geometry(ownParts(item)), geometry(drawn.get(curio.getTexture().m_266382_(".png"))), item.toString());
		}
		assertEquals(9, curios);
	}

	@Test
	void hiddenNameWhenTheHeadItemOrACurioHidesIt() throws Exception {
		LocalPlayer player = new LocalPlayer(new ClientLevel(), new GameProfile(UUID.randomUUID(), "hidden"));
		// A bare player shows the name; the sack hides it from the armour head slot and, once that
		// is emptied, from the curio head slot, while a bandana does not.
		assertFalse(nameTagHidden(player));
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(EAItemInit.SACK.get()));
		assertTrue(nameTagHidden(player));
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
		slot(player, "head").setStackInSlot(0, new ItemStack(EAItemInit.SACK.get()));
		assertTrue(nameTagHidden(player));
		slot(player, "head").setStackInSlot(0, new ItemStack(EAItemInit.BANDANA_MASK.get()));
		assertFalse(nameTagHidden(player));
	}

	/** PlayerRendererMixin's injection at the head of renderNameTag, run as the weaver would: true when it cancels. */
	private static boolean nameTagHidden(AbstractClientPlayer player) throws Exception {
		// getDeclaredMethod finds the handler whatever its access, and setAccessible lets invoke
		// call it if it is private.
		Method inject = PlayerRendererMixin.class.getDeclaredMethod("onRenderNametag", AbstractClientPlayer.class, Component.class, PoseStack.class, MultiBufferSource.class, int.class, CallbackInfo.class);
		inject.setAccessible(true);
		// Passing true makes the callback cancellable; Mixin's cancel throws on one that is not.
		CallbackInfo ci = new CallbackInfo("renderNameTag", true);
		inject.invoke(new PlayerRendererMixin(), player, Component.m_237113_("hidden"), new PoseStack(), null, 0, ci);
		return ci.isCancelled();
	}

	@Test
	void curioSlotsNeverToggleRender() throws Exception {
		Method inject = CuriosSlotMixin.class.getDeclaredMethod("toggleRender", CallbackInfoReturnable.class);
		inject.setAccessible(true);
		CurioSlot slot = new CurioSlot("head", true);
		CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("canToggleRender", true);
		inject.invoke(new CuriosSlotMixin(), cir);
		// The handler is run with a cancellable returnable callback; if it cancels, its return
		// value is used, otherwise the slot's own canToggleRender, and either way the result must
		// be false.
		assertFalse(cir.isCancelled() ? cir.getReturnValue() : slot.canToggleRender());
	}
}
