// Stand-in for Forge: a lazily resolved optional value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private Supplier<? extends T> supplier;
	private T value;
	private boolean resolved;

	private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(Supplier<T> instanceSupplier) { return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	/**
	 * Unlike Forge, this resolves without a lock and treats a null from the supplier as absent
	 * instead of throwing.
	 */
	private T getValue() {
		if (!resolved && supplier != null) {
			value = supplier.get();
			resolved = true;
		}
		return value;
	}

	public boolean isPresent() { return supplier != null && getValue() != null; }

	public void ifPresent(Consumer<? super T> consumer) {
		T val = supplier == null ? null : getValue();
		if (val != null) consumer.accept(val);
	}

	public Optional<T> resolve() { return isPresent() ? Optional.of(getValue()) : Optional.empty(); }

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
		if (isPresent()) return getValue();
		throw exceptionSupplier.get();
	}
}
