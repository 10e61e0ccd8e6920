// Stand-in for the Curios API: one curio inventory per living entity, with the slot types the classpath's curios data
// gives its entity type; worn curios tick from a LivingTickEvent listener.
package top.theillusivec4.curios.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosHelper implements ICuriosHelper {
	public static final CuriosHelper INSTANCE = new CuriosHelper();
	private final Map<LivingEntity, Inventory> inventories = Collections.synchronizedMap(new WeakHashMap<>());
	private final List<SlotContext> broken = Collections.synchronizedList(new ArrayList<>());
	private Map<String, Integer> slotSizes;
	private Map<String, Set<String>> entitySlots;

	static {
		MinecraftForge.EVENT_BUS.listen(LivingEvent.LivingTickEvent.class, event -> INSTANCE.tick(event.getEntity()));
	}

	@Override
	public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) {
		if (entity == null) return LazyOptional.empty();
		Inventory inv = inventories.computeIfAbsent(entity, this::makeInventory);
		return inv.curios.isEmpty() ? LazyOptional.empty() : LazyOptional.of(() -> inv);
	}

	@Override
	public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
		return getCuriosHandler(entity).resolve().flatMap(inv -> {
			for (ICurioStacksHandler handler : inv.getCurios().values())
				for (int i = 0; i < handler.getSlots(); i++) {
					ItemStack stack = handler.getStacks().getStackInSlot(i);
					if (!stack.m_41619_() && stack.m_41720_() == item) return Optional.of(new ImmutableTriple<>(handler.getIdentifier(), i, stack));
				}
			return Optional.empty();
		});
	}

	@Override
	public void onBrokenCurio(SlotContext slotContext) { broken.add(slotContext); }

	@Override
	public void onBrokenCurio(String id, int index, LivingEntity damager) { onBrokenCurio(new SlotContext(id, damager, index, false, true)); }

	// Host-internal: the curios reported broken (the real host shows their break effect to clients).
	public List<SlotContext> brokenCurios() { return List.copyOf(broken); }

	// The stack's ICurio capability, else the item itself when it is an ICurioItem.
	public LazyOptional<ICurio> getCurio(ItemStack stack) {
		if (stack.m_41619_()) return LazyOptional.empty();
		LazyOptional<ICurio> curio = stack.getCapability(CuriosCapability.ITEM);
		if (curio.isPresent() || !(stack.m_41720_() instanceof ICurioItem item)) return curio;
		return LazyOptional.of(() -> new ICurio() {
			@Override public ItemStack getStack() { return stack; }
			@Override public void curioTick(SlotContext ctx) { item.curioTick(ctx, stack); }
			@Override public boolean canUnequip(SlotContext ctx) { return item.canUnequip(ctx, stack); }
		});
	}

	// As Curios does each living tick: every worn stack gets its inventory tick and its curio tick.
	private void tick(LivingEntity entity) {
		Inventory inv = inventories.get(entity);
		// An entity is ticked here only once something has asked for its inventory; Curios
		// attaches the inventory when the entity is created.
		if (inv == null) return;
		// Each worn stack gets just these two calls in this stub. When a stack changes, Curios
		// also applies and removes the item's attribute modifiers, runs equip and unequip hooks,
		// fires change events and syncs the slots to clients.
		for (Stacks handler : inv.curios.values())
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStackInSlot(i);
				if (stack.m_41619_()) continue;
				SlotContext ctx = new SlotContext(handler.id, entity, i, false, true);
				stack.m_41720_().m_6883_(stack, entity.m_9236_(), entity, -1, false);
				getCurio(stack).ifPresent(curio -> curio.curioTick(ctx));
			}
	}

	private Inventory makeInventory(LivingEntity entity) {
		loadData();
		ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		String id = type != null ? type.toString() : entity instanceof Player ? "minecraft:player" : "";
		Inventory inv = new Inventory();
		for (String slot : entitySlots.getOrDefault(id, Set.of())) inv.curios.put(slot, new Stacks(slot, slotSizes.getOrDefault(slot, 1)));
		return inv;
	}

	// Reads data/<ns>/curios/slots/<slot>.json ({"size": n}) and data/<ns>/curios/entities/<name>.json from the classpath.
	private synchronized void loadData() {
		// The data is read once from the classpath and kept for the rest of the run; Curios reads
		// it from data packs and reads it again on each reload.
		if (entitySlots != null) return;
		Map<String, Integer> sizes = new HashMap<>();
		Map<String, Set<String>> entities = new HashMap<>();
		for (String path : ModLoader.listResources("data/")) {
			String[] parts = path.split("/");
			if (parts.length != 5 || !parts[2].equals("curios") || !parts[4].endsWith(".json")) continue;
			JsonObject json = read(path);
			// Only size is taken from a slot file here, and the largest size wins across
			// namespaces. Fields of the Curios format such as order, icon, replace or operation
			// are ignored.
			if (parts[3].equals("slots")) sizes.merge(parts[4].substring(0, parts[4].length() - 5), json.has("size") ? json.get("size").getAsInt() : 1, Math::max);
			else if (parts[3].equals("entities"))
				for (JsonElement e : json.getAsJsonArray("entities"))
					for (JsonElement s : json.getAsJsonArray("slots")) entities.computeIfAbsent(e.getAsString(), k -> new LinkedHashSet<>()).add(s.getAsString());
		}
		slotSizes = sizes;
		entitySlots = entities;
	}

	private static JsonObject read(String path) {
		try (Reader reader = new InputStreamReader(CuriosHelper.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("Bad curios data " + path, e);
		}
	}

	private static class Inventory implements ICuriosItemHandler {
		private final Map<String, Stacks> curios = new LinkedHashMap<>();

		@Override public Map<String, ICurioStacksHandler> getCurios() { return Collections.unmodifiableMap(curios); }
		@Override public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }

		@Override
		public IItemHandlerModifiable getEquippedCurios() {
			List<Stacks> all = List.copyOf(curios.values());
			return new IItemHandlerModifiable() {
				@Override public int getSlots() { return all.stream().mapToInt(Stacks::getSlots).sum(); }
				@Override public ItemStack getStackInSlot(int slot) { return find(slot, (s, i) -> s.getStackInSlot(i)); }
				@Override public void setStackInSlot(int slot, ItemStack stack) { find(slot, (s, i) -> { s.setStackInSlot(i, stack); return stack; }); }

				private ItemStack find(int slot, java.util.function.BiFunction<Stacks, Integer, ItemStack> action) {
					for (Stacks s : all) {
						if (slot < s.getSlots()) return action.apply(s, slot);
						slot -= s.getSlots();
					}
					throw new IndexOutOfBoundsException("Slot " + slot + " not in valid range");
				}
			};
		}
	}

	private static class Stacks implements ICurioStacksHandler, IDynamicStackHandler {
		private final String id;
		private final ItemStack[] stacks;

		Stacks(String id, int size) {
			this.id = id;
			this.stacks = new ItemStack[size];
			Arrays.fill(stacks, ItemStack.f_41583_);
		}

		@Override public IDynamicStackHandler getStacks() { return this; }
		@Override public int getSlots() { return stacks.length; }
		@Override public String getIdentifier() { return id; }
		@Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
		@Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
	}
}
