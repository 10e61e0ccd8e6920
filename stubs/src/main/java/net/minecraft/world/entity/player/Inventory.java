// Stand-in for the host (Minecraft 1.20.1): a player's inventory (36 main, 4 armour, 1 offhand).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.withSize(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.withSize(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public final Player player;
	public int selected;

	public Inventory(Player player) { this.player = player; }

	private NonNullList<ItemStack> part(int[] slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot[0] < list.size()) return list;
			slot[0] -= list.size();
		}
		return null;
	}

	@Override public int m_6643_() { return 41; }
	@Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }
	@Override public ItemStack m_8020_(int slot) { int[] i = {slot}; NonNullList<ItemStack> l = part(i); return l == null ? ItemStack.f_41583_ : l.get(i[0]); }
	@Override public void m_6836_(int slot, ItemStack stack) { int[] i = {slot}; NonNullList<ItemStack> l = part(i); if (l != null) l.set(i[0], stack); }
	@Override public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
	@Override public ItemStack m_7407_(int slot, int count) {
		ItemStack s = m_8020_(slot);
		if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
		ItemStack out = s.m_255036_(Math.min(count, s.getCount()));
		s.m_41774_(out.getCount());
		return out;
	}
	@Override public void m_6596_() {}
	/**
	 * The host tests isRemoved here; by using isAlive, this also fails for a dead player not yet
	 * removed.
	 */
	@Override public boolean m_6542_(Player p) { return player.m_6084_() && player.m_20280_(p) <= 64; }
	@Override public void m_6211_() { compartments.forEach(l -> l.replaceAll(x -> ItemStack.f_41583_)); }

	public ItemStack getSelected() { return selected < 9 ? f_35974_.get(selected) : ItemStack.f_41583_; }

	public int getFreeSlot() {
		for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
		return -1;
	}

	/**
	 * The host first tops up the selected slot and then the offhand; this merges into main slots
	 * in index order only.
	 */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) return false;
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			ItemStack in = f_35974_.get(i);
			if (!in.m_41619_() && in.m_41720_() == stack.m_41720_() && java.util.Objects.equals(in.m_41783_(), stack.m_41783_()) && in.getCount() < in.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
				in.grow(moved);
				stack.m_41774_(moved);
			}
		}
		int free;
		while (!stack.m_41619_() && (free = getFreeSlot()) >= 0) {
			int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
			f_35974_.set(free, stack.m_255036_(moved));
			stack.m_41774_(moved);
		}
		return stack.m_41619_();
	}

	public void tick() {
		int slot = 0;
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++, slot++) {
				ItemStack stack = list.get(i);
				if (!stack.m_41619_()) stack.m_41720_().onInventoryTick(stack, player.m_9236_(), player, slot, selected);
			}
	}
}
