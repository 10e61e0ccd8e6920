// Stand-in for the host (Minecraft 1.20.1): a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block owner;
	private final StateDefinition<?, ?> definition;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block owner, StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.definition = definition; this.values = values; }

	public Block getBlock() { return owner; }
	public boolean m_60713_(Block block) { return owner == block; }
	/**
	 * Only Blocks.AIR counts as air in this stub, where the game reads an air flag from the
	 * block's properties that other air blocks set too.
	 */
	public boolean isAir() { return owner == Blocks.AIR; }

	public <T extends Comparable<T>> T m_61143_(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
		return p.getValueClass().cast(v);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
		if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
		if (!p.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner);
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(p, value);
		return definition.state(next);
	}

	public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
	@Override public String toString() { return owner + "" + values; }
}
