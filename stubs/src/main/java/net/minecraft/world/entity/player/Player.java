// Stand-in for the host (Minecraft 1.20.1): a player with inventory, cooldowns, messages, stats and menus.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final List<Message> messages = new ArrayList<>();
	public final Map<Stat<?>, Integer> stats = new HashMap<>();
	public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
		@Override public boolean stillValid(Player player) { return true; }
	};
	public AbstractContainerMenu f_36096_ = inventoryMenu;
	private int containerCounter;
	public boolean creative;
	public int attackStrengthTicker;

	public record Message(Component text, boolean actionBar) {}

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = profile;
		this.uuid = profile.getId();
		moveTo(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		attackStrengthTicker++;
		inventory.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	public GameProfile getGameProfile() { return gameProfile; }
	@Override public String getScoreboardName() { return gameProfile.getName(); }
	public Inventory m_150109_() { return inventory; }
	public ItemCooldowns m_36335_() { return cooldowns; }
	public boolean m_7500_() { return creative; }
	public double getEntityReach() { return attributeValue(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "entity_reach")), 3.0) + (m_7500_() ? 3.0 : 0.0); }

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.getIndex(), stack);
		}
	}

	public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
	public void m_213846_(Component message) { messages.add(new Message(message, false)); }
	public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

	public OptionalInt m_5893_(MenuProvider provider) {
		if (provider == null) return OptionalInt.empty();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null) return OptionalInt.empty();
		f_36096_ = menu;
		return OptionalInt.of(containerCounter);
	}
	public void m_6915_() { f_36096_ = inventoryMenu; }

	/**
	 * The host posts an ItemTossEvent here; this stub does not, and the dropped item gets no throw
	 * motion.
	 */
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { return m_7197_(stack, false, includeThrowerName); }
	public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		item.setPickUpDelay(40);
		if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
		return item;
	}

	public void setShiftKeyDown(boolean down) { setPose(down ? Pose.CROUCHING : Pose.STANDING); }
	public boolean m_6047_() { return m_20089_() == Pose.CROUCHING; }

	// Base value plus the main-hand item's ADDITION modifiers of that attribute.
	public double attributeValue(Attribute attribute, double base) {
		for (AttributeModifier m : m_21205_().m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(attribute))
			if (m.operation() == AttributeModifier.Operation.ADDITION) base += m.amount();
		return base;
	}

	public float getCurrentItemAttackStrengthDelay() { return (float) (20.0 / attributeValue(Attributes.f_22283_, 4.0)); }
	public float m_36403_(float partialTick) { return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay())); }
	public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

	// Host-internal drivers for what a client's clicks make the server do; Forge's events come first, as in the host.
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand)) || stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
		if (result.getObject() != stack) m_21008_(hand, result.getObject());
		return result.getResult();
	}

	/**
	 * Only the block's use runs; the host goes on to the held item's useOn when the block does not
	 * act.
	 */
	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, hit.m_82425_(), hit))) return InteractionResult.PASS;
		BlockState state = m_9236_().m_8055_(hit.m_82425_());
		return state.getBlock().m_6227_(state, m_9236_(), hit.m_82425_(), this, hand, hit);
	}

	public InteractionResult interactOn(Entity target, InteractionHand hand, Vec3 localPos) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, target, localPos))) return InteractionResult.PASS;
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target))) return InteractionResult.PASS;
		ItemStack stack = m_21120_(hand);
		return target instanceof LivingEntity living && !stack.m_41619_() ? stack.m_41720_().m_6880_(stack, this, living, hand) : InteractionResult.PASS;
	}

	/**
	 * Of the host's attack, only the charge scaling is kept: no critical hits, enchantment bonus,
	 * sweep, knockback or exhaustion.
	 */
	public boolean attack(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return false;
		float scale = m_36403_(0.5F);
		resetAttackStrengthTicker();
		return target.m_6469_(m_269291_().source(DamageTypes.f_268566_, this, this), (float) attributeValue(Attributes.f_22281_, 1.0) * (0.2F + scale * scale * 0.8F));
	}

	/**
	 * The host also posts a BlockEvent.BreakEvent before breaking, which is not done here.
	 */
	public boolean breakBlock(BlockPos pos, Direction face) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, face, PlayerInteractEvent.LeftClickBlock.Action.START))) return false;
		return m_9236_().removeBlock(pos);
	}

	public boolean placeBlock(BlockPos pos, BlockState state, BlockState placedAgainst) {
		BlockSnapshot snapshot = BlockSnapshot.create(m_9236_().m_46472_(), m_9236_(), pos);
		m_9236_().m_46597_(pos, state);
		if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, placedAgainst, this))) return true;
		m_9236_().m_46597_(pos, snapshot.getCurrentBlock());
		return false;
	}

	@Override public EntityDimensions m_6972_(Pose pose) { return pose == Pose.CROUCHING ? new EntityDimensions(0.6F, 1.5F) : super.m_6972_(pose); }
	@Override public float m_6431_(Pose pose, EntityDimensions dims) { return pose == Pose.CROUCHING ? 1.27F : pose == Pose.STANDING ? 1.62F : 0.4F; }
	@Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
	@Override public void m_5496_(SoundEvent sound, float volume, float pitch) { m_9236_().m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, getSoundSource(), volume, pitch); }
}
