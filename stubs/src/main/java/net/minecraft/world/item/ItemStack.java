// Stand-in for the host (Minecraft 1.20.1): a stack of items with count, tag (damage in "Damage") and Forge capabilities.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable private final Item item;
	private int count;
	@Nullable private CompoundTag tag;
	@Nullable private final ICapabilityProvider capabilities;

	public ItemStack(@Nullable ItemLike item) { this(item, 1); }
	public ItemStack(@Nullable ItemLike item, int count) { this(item, count, null); }

	public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag capNBT) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		this.capabilities = this.item == null ? null : this.item.initCapabilities(this, capNBT);
	}

	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public boolean m_204117_(TagKey<Item> tagKey) { return tagKey.contains(ForgeRegistries.ITEMS.getKey(m_41720_())); }
	public boolean m_41790_() { return m_41720_().isFoil(this); }
	public boolean canEquip(EquipmentSlot slot, Entity entity) { return m_41720_().canEquip(this, slot, entity); }

	public int m_41779_() { return m_41720_().m_8105_(this); }
	public int getCount() { return m_41619_() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void m_41774_(int amount) { count -= amount; }
	public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

	public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

	public boolean isDamageableItem() { return !m_41619_() && m_41720_().getMaxDamage() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
	public int m_41776_() { return m_41720_().getMaxDamage(); }

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.m_9236_().m_5776_() || entity instanceof Player p && p.m_7500_() || !isDamageableItem()) return;
		// Every point counts in this stub; Minecraft may skip some by the Unbreaking enchantment
		// and awards the item-broken stat on breaking.
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		// Capability data is not carried over here; Forge's copy passes the serialized
		// capabilities to the new stack.
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.copy();
		return copy;
	}

	public ItemStack m_255036_(int count) { ItemStack copy = m_41777_(); if (!copy.m_41619_()) copy.setCount(count); return copy; }
	public ItemStack m_278832_() { ItemStack copy = m_41777_(); setCount(0); return copy; }

	public CompoundTag m_41739_(CompoundTag out) {
		out.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		// Written as an int here; Minecraft writes the count as a byte, and Forge adds capability
		// data under ForgeCaps.
		out.m_128405_("Count", count);
		if (tag != null) out.m_128365_("tag", tag.copy());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").copy();
		return stack;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side); }
	public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

	@Override public String toString() { return getCount() + " " + m_41720_(); }
}
