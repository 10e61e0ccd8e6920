// Stand-in for the host (Minecraft 1.20.1): enum with a serialized name.
package net.minecraft.util;

import java.util.function.Supplier;
import javax.annotation.Nullable;

public interface StringRepresentable {
	String getSerializedName();

	class EnumCodec<E extends Enum<E> & StringRepresentable> {
		private final Supplier<E[]> values;
		public EnumCodec(Supplier<E[]> values) { this.values = values; }
		public E m_262792_(@Nullable String name, E fallback) {
			for (E e : values.get()) if (e.getSerializedName().equals(name)) return e;
			return fallback;
		}
	}
}
