/*
 * Checks the charging recipe, the creative tab contents, and the loot box and crate blocks, each
 * against a new ServerLevel. Recipe tests lay stacks into a 3x3 grid with grid and resolve them
 * through craft or a ChargingRecipe built directly. Block tests place a state and use it as a
 * player. They then collect the spawned item entities through drops and compare each item's name
 * with the entry names that tableEntries reads from the chest loot table JSON. The last test also
 * follows an open box's STAGE through random ticks until it closes.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.selterel.essentialapocalypse.common.block.LootBoxBlock;
import net.selterel.essentialapocalypse.common.block.LootCrateBlock;
import net.selterel.essentialapocalypse.common.item.AbstractPoweredItem;
import net.selterel.essentialapocalypse.common.recipe.ChargingRecipe;
import net.selterel.essentialapocalypse.registry.EABlockInit;
import net.selterel.essentialapocalypse.registry.EACreativeTabInit;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAStatInit;

import org.junit.jupiter.api.Test;

public class LootAndRecipeTest extends ModTestBase {

	/**
	 * Returns a new stack of the item with its "Charge" value set; the recipe tests read that same
	 * key back from the result and from the input.
	 */
	static ItemStack charged(Item item, int charge) {
		ItemStack stack = new ItemStack(item);
		stack.m_41784_().m_128405_("Charge", charge);
		return stack;
	}

	static TransientCraftingContainer grid(ItemStack... stacks) {
		TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
		// Stack i goes to slot i*2, so the layouts are never contiguous: two stacks land in slots
		// 0 and 2, and a fifth would be the last to fit, in slot 8.
		for (int i = 0; i < stacks.length; i++) grid.m_6836_(i * 2, stacks[i]);
		return grid;
	}

	static ItemStack craft(Level level, TransientCraftingContainer grid) {
		// A new RecipeManager resolves whichever crafting recipe matches and assembles it; when
		// none matches, the result falls back to ItemStack.f_41583_ instead of throwing.
		return new RecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level).map(r -> r.m_5874_(grid, level.m_9598_())).orElse(ItemStack.f_41583_);
	}

	@Test
	void chargingRecipeAddsTheBatteryChargeUpToTheCapacity() {
		ServerLevel level = new ServerLevel();
		ItemStack goggles = charged(EAItemInit.SINGLE_TUBE_NVG.get(), 100);
		TransientCraftingContainer grid = grid(goggles, new ItemStack(EAItemInit.BATTERY.get()));
		// orElseThrow fails the test at once if no recipe accepts the goggles-plus-battery grid.
		CraftingRecipe recipe = new RecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level).orElseThrow();
		assertInstanceOf(ChargingRecipe.class, recipe);
		ItemStack result = recipe.m_5874_(grid, level.m_9598_());
		assertEquals(EAItemInit.SINGLE_TUBE_NVG.get(), result.m_41720_());
		// Goggles at 100 plus one battery come out at 700, so here one battery adds 600.
		assertEquals(700, result.m_41783_().m_128451_("Charge"));
		// The input stack still holds 100, so the result is a separate stack and the grid's
		// goggles are not changed.
		assertEquals(100, goggles.m_41783_().m_128451_("Charge"));
		// Dual goggles at 1500 plus 600 would be 2100, but they end at 1800, so the added charge
		// stops at that item's capacity.
		assertEquals(1800, craft(level, grid(charged(EAItemInit.DUAL_TUBE_NVG.get(), 1500), new ItemStack(EAItemInit.BATTERY.get()))).m_41783_().m_128451_("Charge"));
	}

	@Test
	void chargingRecipeRejectsEveryOtherMix() {
		ServerLevel level = new ServerLevel();
		ItemStack single = charged(EAItemInit.SINGLE_TUBE_NVG.get(), 0), dual = charged(EAItemInit.DUAL_TUBE_NVG.get(), 0), battery = new ItemStack(EAItemInit.BATTERY.get());
		// Built directly with a null second argument, so matches and assemble run without the
		// recipe manager.
		ChargingRecipe recipe = new ChargingRecipe(new ResourceLocation("esap", "charging"), null);
		// Each grid breaks the one-goggles-one-battery shape: a lone goggles or a lone battery,
		// two batteries, two goggles with a battery, an extra battery stack, or Items.f_42127_
		// beside the pair or in place of the goggles.
		for (TransientCraftingContainer grid : List.of(grid(single), grid(battery), grid(battery, battery.m_41777_()), grid(single, dual, battery),
				grid(single, battery, battery.m_41777_()), grid(single, battery, new ItemStack(Items.f_42127_)), grid(new ItemStack(Items.f_42127_), battery))) {
			assertFalse(recipe.m_5818_(grid, level));
			// assemble is checked on its own as well, so a non-matching grid handed straight to it
			// still gives an empty result.
			assertTrue(recipe.m_5874_(grid, level.m_9598_()).m_41619_());
		}
	}

	@Test
	void creativeTabsListTheirItemsWithFullyChargedGoggles() {
		// GEAR must list SACK first, and for each goggles item the first stack must carry a charge
		// equal to that item's getMaxCapacity.
		List<ItemStack> gear = EACreativeTabInit.GEAR.get().displayItems();
		assertEquals(EAItemInit.SACK.get(), gear.get(0).m_41720_());
		for (Item goggles : List.of(EAItemInit.SINGLE_TUBE_NVG.get(), EAItemInit.DUAL_TUBE_NVG.get()))
			assertEquals(((AbstractPoweredItem) goggles).getMaxCapacity(), gear.stream().filter(s -> s.m_41720_() == goggles).findFirst().orElseThrow().m_41783_().m_128451_("Charge"));
		// The set of every item registered through EAItemInit.ITEMS. MASTER and EQUIPMENT_TAB must
		// show exactly this set; comparing sets ignores order and repeated stacks.
		Set<Item> esap = new HashSet<>(EAItemInit.ITEMS.getEntries().stream().map(o -> o.get()).toList());
		assertEquals(esap, items(EACreativeTabInit.MASTER.get().displayItems()));
		assertEquals(esap, items(EACreativeTabInit.EQUIPMENT_TAB.get().displayItems()));
		// ADMIN only needs to contain these two items; the second is the block item of
		// MILITARY_CASE.
		assertTrue(items(EACreativeTabInit.ADMIN.get().displayItems()).containsAll(List.of(EAItemInit.AIRDROP_SUMMON.get(), EABlockInit.MILITARY_CASE.get().m_5456_())));
		// ARMOUR is checked only by the number of stacks it displays.
		assertEquals(4, EACreativeTabInit.ARMOUR.get().displayItems().size());
		assertTrue(items(EACreativeTabInit.COMBAT.get().displayItems()).contains(EAItemInit.TACTICAL_CROSSBOW.get()));
	}

	private static Set<Item> items(List<ItemStack> stacks) {
		return new HashSet<>(stacks.stream().map(ItemStack::m_41720_).toList());
	}

	private static InteractionResult use(ServerPlayer player, BlockPos pos) {
		// A main-hand use aimed at the block's centre, hitting its top face.
		return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	private static List<ItemEntity> drops(Level level) {
		// Every item entity now in the level, in the order getAllEntities returns them.
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
	}

	@Test
	void usingAClosedLootBoxDropsItsLootAndOpensIt() throws Exception {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "Looter", 0, 64, 3);
		BlockPos pos = new BlockPos(10, 64, 0);
		// The barrel starts closed, with LootBoxBlock.f_52588_ set to EAST.
		level.m_46597_(pos, EABlockInit.LOOT_BARREL.get().m_49966_().m_61124_(LootBoxBlock.f_52588_, Direction.EAST));
		assertEquals(InteractionResult.CONSUME, use(player, pos));
		Level.PlayedSound sound = level.sounds.get(0);
		// The sound plays at the centre of the east face: x is 10.5 + 0.5 = 11.0, and y and z are
		// the block's middle.
		assertEquals(List.of(11.0, 64.5, 0.5, SoundEvents.f_11725_, SoundSource.BLOCKS), List.of(sound.x(), sound.y(), sound.z(), sound.sound(), sound.source()));
		Set<String> table = tableEntries("generic");
		assertFalse(drops(level).isEmpty());
		for (ItemEntity drop : drops(level)) {
			assertTrue(table.contains(drop.getItem().m_41720_().toString()), drop.getItem().toString());
			// Every drop spawns 0.75 out from the block centre along the facing: 10.5 + 0.75 =
			// 11.25 on x.
			assertEquals(new Vec3(11.25, 64.5, 0.5), drop.position());
		}
		assertTrue(level.m_8055_(pos).m_61143_(LootBoxBlock.OPEN));
		// A survival use counts once in CRATES_LOOTED and sends exactly one message.
		assertEquals(1, player.getStat(Stats.f_12988_.m_12902_(EAStatInit.CRATES_LOOTED.get())));
		assertEquals(1, player.messages.size());
		int dropped = drops(level).size();
		// A second use on the now-open box returns PASS and adds no drops.
		assertEquals(InteractionResult.PASS, use(player, pos));
		assertEquals(dropped, drops(level).size());
	}

	private static Set<String> tableEntries(String name) throws Exception {
		Set<String> table = new HashSet<>();
		// Reads the JSON from the test classpath and keeps only the entry names of the first pool,
		// so an item from any other pool fails the containment check.
		try (InputStreamReader in = new InputStreamReader(LootAndRecipeTest.class.getClassLoader().getResourceAsStream("data/esap/loot_tables/chests/" + name + ".json"))) {
			for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries"))
				table.add(e.getAsJsonObject().get("name").getAsString());
		}
		return table;
	}

	@Test
	void eachLootCrateRollsItsOwnTable() throws Exception {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = player(level, "Looter", 0, 64, 3);
		// The crate is built directly with the rural table id, placed, and used by calling m_6227_
		// on it rather than through the player.
		LootCrateBlock rural = new LootCrateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "esap:chests/rural");
		new LootCrateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50618_), "esap:chests/military");
		BlockPos pos = new BlockPos(0, 64, 0);
		level.m_46597_(pos, rural.m_49966_());
		assertEquals(InteractionResult.CONSUME, rural.m_6227_(rural.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
		assertFalse(drops(level).isEmpty());
		// Every drop must be an entry of the rural table.
		for (ItemEntity drop : drops(level)) assertTrue(tableEntries("rural").contains(drop.getItem().m_41720_().toString()), drop.getItem().toString());
	}

	@Test
	void lootBoxDropsOutsideEachFaceAndStepsThroughItsStages() {
		ServerLevel level = new ServerLevel();
		ServerPlayer creative = player(level, "Builder", 0, 64, 3);
		// The creative run still drops loot, but the box stays closed and no stat or message is
		// recorded; this is checked after the loop.
		creative.creative = true;
		BlockPos pos = new BlockPos(0, 64, 0);
		for (Direction facing : Direction.values()) {
			// Removes the previous facing's drops, so each face's positions are checked on their
			// own.
			level.getAllEntities().removeIf(e -> e instanceof ItemEntity);
			level.m_46597_(pos, EABlockInit.CARDBOARD_BOX.get().m_49966_().m_61124_(LootBoxBlock.f_52588_, facing));
			assertEquals(InteractionResult.CONSUME, use(creative, pos));
			Vec3i n = facing.m_122436_();
			// Drop position is the centre plus 0.75 times the facing's m_122436_ vector; for DOWN,
			// (0, -1, 0), that gives (0.5, 63.75, 0.5).
			for (ItemEntity drop : drops(level)) assertEquals(new Vec3(0.5 + 0.75 * n.m_123341_(), 64.5 + 0.75 * n.m_123342_(), 0.5 + 0.75 * n.m_123343_()), drop.position(), facing.toString());
			assertFalse(drops(level).isEmpty());
			assertFalse(level.m_8055_(pos).m_61143_(LootBoxBlock.OPEN));
		}
		assertTrue(creative.stats.isEmpty() && creative.messages.isEmpty());

		BlockState open = EABlockInit.WOOD_BOX.get().m_49966_().m_61124_(LootBoxBlock.f_52588_, Direction.WEST).m_61124_(LootBoxBlock.OPEN, true);
		level.m_46597_(pos, open);
		// From the open state, each random tick raises STAGE by one, from 1 up to 15. The
		// sixteenth tick closes the box and leaves the other values as in open, and the closed box
		// then gives false from m_6724_.
		for (int stage = 1; stage <= 15; stage++) {
			level.randomTick(pos);
			assertEquals(open.m_61124_(LootBoxBlock.STAGE, stage), level.m_8055_(pos));
		}
		level.randomTick(pos);
		assertEquals(open.m_61124_(LootBoxBlock.OPEN, false), level.m_8055_(pos));
		assertFalse(EABlockInit.WOOD_BOX.get().m_6724_(level.m_8055_(pos)));
	}
}
