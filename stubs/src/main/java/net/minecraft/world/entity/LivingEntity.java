// Stand-in for the host (Minecraft 1.20.1): a living entity with hands, armour, effects, health and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
	protected ItemStack useItem = ItemStack.f_41583_;
	protected int useItemRemaining;
	private InteractionHand usingHand = InteractionHand.MAIN_HAND;
	private float health = 20, lastHurt;
	public float maxHealth = 20;
	private DamageSource lastDamageSource;
	private long lastDamageStamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	/**
	 * Unlike the host, which saves and loads health, effects and more here, these bodies are
	 * empty, so nothing of a living entity survives saving.
	 */
	@Override protected void m_8097_() {}
	@Override protected void m_7378_(CompoundTag tag) {}
	@Override protected void m_7380_(CompoundTag tag) {}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		super.m_8119_();
		updatingUsingItem();
		tickEffects();
		if (f_19802_ > 0) f_19802_--;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = m_6844_(slot), last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			// Only a change of item counts here; the host also reports a change of count or tag on
			// the same item.
			if (now.m_41720_() != last.m_41720_()) {
				MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
				lastEquipment.put(slot, now.m_41777_());
			}
		}
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public void m_21190_(InteractionHand hand) {}

	public boolean m_6117_() { return !useItem.m_41619_(); }
	public ItemStack m_21211_() { return useItem; }
	public int m_21212_() { return useItemRemaining; }
	public InteractionHand m_7655_() { return usingHand; }

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			useItem = stack;
			useItemRemaining = stack.m_41720_().m_8105_(stack);
			usingHand = hand;
		}
	}

	protected void updatingUsingItem() {
		if (!m_6117_()) return;
		if (m_21120_(usingHand) != useItem) { m_5810_(); return; }
		ItemStack stack = useItem;
		if (useItemRemaining > 0) stack.m_41720_().m_5929_(m_9236_(), this, stack, useItemRemaining);
		if (--useItemRemaining == 0 && !m_9236_().f_46443_ && !(stack.m_41720_() instanceof CrossbowItem)) completeUsingItem();
	}

	protected void completeUsingItem() {
		if (!m_6117_()) return;
		InteractionHand hand = usingHand;
		ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
		if (result != useItem) m_21008_(hand, result);
		m_5810_();
	}

	public void releaseUsingItem() {
		if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
		m_5810_();
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	/**
	 * Unlike the host, a new effect always replaces an old one of the same kind instead of merging
	 * with it, and no Forge effect event is posted.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}
	public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
	public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
	private void tickEffects() { activeEffects.values().removeIf(e -> !e.tick()); }

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
	@Override public boolean m_6084_() { return !isRemoved() && health > 0; }
	@Override public boolean m_6087_() { return !isRemoved(); }
	public boolean m_21255_() { return false; }
	public float m_6431_(Pose pose, EntityDimensions dims) { return dims.height * 0.85F; }
	@Override protected float m_6380_(Pose pose, EntityDimensions dims) { return m_6431_(pose, dims); }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().f_46443_ || isRemoved() || health <= 0) return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt) return false;
			actuallyHurt(source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			actuallyHurt(source, amount);
		}
		lastDamageSource = source;
		lastDamageStamp = m_9236_().getGameTime();
		return true;
	}

	/**
	 * The host's armour, absorption and LivingDamageEvent are skipped, and reaching zero health
	 * does not kill.
	 */
	protected void actuallyHurt(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
		setHealth(health - event.getAmount());
	}

	// Host-internal: the client told of a hurt by the server keeps its source as the last damage.
	public void handleDamageEvent(DamageSource source) { lastDamageSource = source; lastDamageStamp = m_9236_().getGameTime(); }

	public DamageSource m_21225_() {
		if (m_9236_().getGameTime() - lastDamageStamp > 40) lastDamageSource = null;
		return lastDamageSource;
	}
}
