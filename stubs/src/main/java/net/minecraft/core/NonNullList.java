// Stand-in for the host (Minecraft 1.20.1): list without null elements.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * clear() empties even a sized list here, while Minecraft refills each slot with the fill value
 * instead.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;

	protected NonNullList(List<E> list) { this.list = list; }

	public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>()); }
	public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill)))); }

	@Override public E get(int i) { return list.get(i); }
	@Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
	@Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
	@Override public E remove(int i) { return list.remove(i); }
	@Override public int size() { return list.size(); }
}
