// Stand-in for the host (Minecraft 1.20.1): self-contained byte buffer for packets.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Lengths and enum ordinals are four-byte big-endian ints here, not Minecraft's variable-length
 * ints, and tags and item stacks use this class's own layout, so the bytes differ from
 * Minecraft's.
 */
public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int writer, reader;

	private void put(int b) { if (writer == data.length) data = Arrays.copyOf(data, writer * 2); data[writer++] = (byte) b; }
	private int get() { if (reader >= writer) throw new IndexOutOfBoundsException("read past end of buffer"); return data[reader++] & 0xFF; }

	public FriendlyByteBuf writeInt(int v) { for (int i = 24; i >= 0; i -= 8) put(v >>> i); return this; }
	public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | get(); return v; }
	public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
	public float readFloat() { return Float.intBitsToFloat(readInt()); }
	public FriendlyByteBuf writeBoolean(boolean v) { put(v ? 1 : 0); return this; }
	public boolean readBoolean() { return get() != 0; }
	public FriendlyByteBuf m_130068_(Enum<?> v) { return writeInt(v.ordinal()); }
	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }
	public FriendlyByteBuf m_130055_(ItemStack stack) { return writeNbt(stack.m_41739_(new CompoundTag())); }
	public ItemStack m_130267_() { return ItemStack.m_41712_(readNbt()); }

	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		writeInt(tag.keys().size());
		for (String key : tag.keys()) {
			Object v = tag.get(key);
			m_130070_(key);
			if (v instanceof Byte b) { put(1); put(b); }
			else if (v instanceof Integer i) { put(3); writeInt(i); }
			else if (v instanceof String str) { put(8); m_130070_(str); }
			else if (v instanceof CompoundTag c) { put(10); writeNbt(c); }
			else if (v instanceof UUID u) { put(11); m_130070_(u.toString()); }
			else throw new IllegalArgumentException("Can't write tag value " + v);
		}
		return this;
	}

	public CompoundTag readNbt() {
		CompoundTag tag = new CompoundTag();
		for (int n = readInt(); n > 0; n--) {
			String key = m_130277_();
			switch (get()) {
				case 1 -> tag.putByte(key, (byte) get());
				case 3 -> tag.m_128405_(key, readInt());
				case 8 -> tag.putString(key, m_130277_());
				case 10 -> tag.m_128365_(key, readNbt());
				default -> tag.m_128362_(key, UUID.fromString(m_130277_()));
			}
		}
		return tag;
	}


	/**
	 * No length limit is checked here, unlike Minecraft.
	 */
	public FriendlyByteBuf m_130070_(String v) {
		byte[] b = v.getBytes(StandardCharsets.UTF_8);
		writeInt(b.length);
		for (byte x : b) put(x);
		return this;
	}

	public String m_130277_() {
		byte[] b = new byte[readInt()];
		for (int i = 0; i < b.length; i++) b[i] = (byte) get();
		return new String(b, StandardCharsets.UTF_8);
	}
}
