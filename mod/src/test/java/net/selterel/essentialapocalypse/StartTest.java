/*
 * Checks in one test that the mod's registries, configs, network channel, event subscribers and
 * client hooks are all in place. It only reads state that must already exist when the test starts;
 * nothing here triggers loading.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.selterel.essentialapocalypse.client.events.KeyInputEvent;
import net.selterel.essentialapocalypse.client.events.RegisterLayers;
import net.selterel.essentialapocalypse.client.model.CurioModel;
import net.selterel.essentialapocalypse.client.renderer.CuriosRenderer;
import net.selterel.essentialapocalypse.common.item.IRenderableCurio;
import net.selterel.essentialapocalypse.common.recipe.ChargingRecipe;
import net.selterel.essentialapocalypse.config.ClientConfig;
import net.selterel.essentialapocalypse.config.CommonConfig;
import net.selterel.essentialapocalypse.network.message.C2SMessageToggleNVG;
import net.selterel.essentialapocalypse.network.message.MessageSimpleSound;
import net.selterel.essentialapocalypse.network.message.MessageToggleDamage;
import net.selterel.essentialapocalypse.registry.*;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class StartTest extends ModTestBase {

	/**
	 * A string without a colon gets the minecraft namespace.
	 */
	private static ResourceLocation id(String id) {
		return new ResourceLocation(id);
	}

	@Test
	void loadingRegistersEverythingOnTheBusesAndTheClient() {
		// Every entry must be bound and live under esap; the entry's toString names any that
		// fails.
		for (DeferredRegister<?> register : List.of(EAItemInit.ITEMS, EABlockInit.BLOCKS, EAEntityInit.ENTITY, EASoundInit.SOUNDS, EAParticleInit.PARTICLES,
				EARecipeTypeInit.TYPES, EARecipeSerializerInit.SERIALIZERS, EAStatInit.CUSTOM_STATS, EACreativeTabInit.CREATIVE_MODE_TABS))
			for (RegistryObject<?> entry : register.getEntries()) assertTrue(entry.isPresent() && entry.getId().namespace().equals("esap"), entry.toString());
		// Exactly six blocks, and each block's id must also hold a BlockItem for that block. The
		// cast fails if the item under that id is not a BlockItem.
		assertEquals(6, EABlockInit.BLOCKS.getEntries().size());
		for (RegistryObject<?> block : EABlockInit.BLOCKS.getEntries())
			assertSame(block.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(block.getId())).getBlock());
		assertSame(EARecipeTypeInit.BATTERY_CHARGE.get(), ForgeRegistries.RECIPE_TYPES.getValue(id("esap:charging")));
		assertSame(ChargingRecipe.Serializer.INSTANCE, ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("esap:charging")));
		assertEquals(id("esap:crates_looted"), ForgeRegistries.byKey(Registries.f_256887_).getValue(id("esap:crates_looted")));
		assertEquals(6, ForgeRegistries.byKey(Registries.f_279569_).getKeys().stream().filter(k -> k.namespace().equals("esap")).count());

		// Each override replaces the item under the same path in the minecraft namespace. A path
		// missing from this map gives null, which fails against the boxed stack size.
		Map<String, Integer> stackSizes = Map.of("ender_pearl", 1, "golden_apple", 4, "enchanted_golden_apple", 1, "cobweb", 8);
		for (RegistryObject<Item> replacement : VanillaItemOverrides.ITEMS.getEntries()) {
			assertSame(replacement.get(), ForgeRegistries.ITEMS.getValue(id("minecraft:" + replacement.getId().path())));
			assertEquals(stackSizes.get(replacement.getId().path()), replacement.get().getMaxStackSize());
		}

		// Collectors.toMap throws if two configs share a file name.
		Map<String, ModConfig> configs = ModLoadingContext.get().configs().stream().collect(Collectors.toMap(ModConfig::getFileName, c -> c));
		assertSame(ClientConfig.CLIENT_SPEC, configs.get("esap-client.toml").getSpec());
		assertEquals(ModConfig.Type.CLIENT, configs.get("esap-client.toml").getType());
		assertSame(CommonConfig.COMMON_SPEC, configs.get("esap-common.toml").getSpec());
		assertEquals(ModConfig.Type.COMMON, configs.get("esap-common.toml").getType());

		// The list comparison also fixes the order in which the three message types were
		// registered.
		SimpleChannel channel = NetworkRegistry.channels().get(id("esap:play"));
		assertEquals(List.of(MessageSimpleSound.class, MessageToggleDamage.class, C2SMessageToggleNVG.class),
				channel.messages().stream().map(SimpleChannel.Message::type).toList());

		// Twenty subscriber classes; the map records each one's bus.
		assertEquals(20, ModLoader.subscribers().size());
		assertEquals(Mod.EventBusSubscriber.Bus.MOD, ModLoader.subscribers().get(RegisterLayers.class));
		assertEquals(Mod.EventBusSubscriber.Bus.FORGE, ModLoader.subscribers().get(KeyInputEvent.class));

		// Every registered IRenderableCurio needs a CuriosRenderer and a model layer. The size
		// check then rules out any extra renderer in the Curios registry.
		Minecraft mc = Minecraft.m_91087_();
		List<Item> curios = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i instanceof IRenderableCurio).toList();
		for (Item item : curios) {
			assertInstanceOf(CuriosRenderer.class, CuriosRendererRegistry.getRenderer(item).orElseThrow());
			assertNotNull(mc.m_167973_().m_171103_(CurioModel.getLayerLocation(item)));
		}
		assertEquals(curios.size(), CuriosRendererRegistry.items().size());
		assertTrue(EntityModelSet.LAYERS.containsKey(RegisterLayers.SLIM_BOOTS));
		assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(EABlockInit.BLOOD_SPLATTER.get()));
		for (String property : List.of("pull", "pulling")) assertNotNull(ItemProperties.getProperty(EAItemInit.COMPOUND_BOW.get(), new ResourceLocation(property)));
		assertNotNull(ItemProperties.getProperty(EAItemInit.TACTICAL_CROSSBOW.get(), new ResourceLocation("charged")));

		// The nvg key mapping must exist with m_84873_ equal to 66.
		assertTrue(List.of(mc.f_91066_.f_92059_).stream().anyMatch(k -> k.getKey().m_84873_() == 66 && k.name.equals("key.esap.nvg_key")));
		// Each entity and particle type needs a client provider. Each dyeable item must give a
		// colour other than -1 for tint index 0.
		for (RegistryObject<?> type : EAEntityInit.ENTITY.getEntries()) assertTrue(mc.m_91290_().providers.containsKey(type.get()), type.toString());
		for (RegistryObject<?> type : EAParticleInit.PARTICLES.getEntries()) assertTrue(mc.particleEngine.providers.containsKey(type.get()), type.toString());
		for (RegistryObject<Item> dyeable : List.of(EAItemInit.BANDANA_MASK, EAItemInit.BALACLAVA, EAItemInit.SKI_MASK, EAItemInit.MOTORCYCLE_HELMET, EAItemInit.RIDER_JACKET))
			assertNotEquals(-1, mc.itemColors.getColor(new ItemStack(dyeable.get()), 0), dyeable.toString());
	}
}
