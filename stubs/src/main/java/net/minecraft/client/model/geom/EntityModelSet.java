// Stand-in for the host (Minecraft 1.20.1): the registered layer definitions, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	/**
	 * Filled only through register, unlike the game, where the layer roots come from the resource
	 * reload.
	 */
	public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

	public static void register(ModelLayerLocation location, LayerDefinition definition) { LAYERS.put(location, definition); }

	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition definition = LAYERS.get(location);
		if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
		return definition.m_171564_();
	}
}
