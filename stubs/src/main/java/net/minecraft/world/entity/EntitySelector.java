// Stand-in for the host (Minecraft 1.20.1): common entity predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
	public static final Predicate<Entity> f_20406_ = e -> !e.isSpectator();

	private EntitySelector() {}
}
