// Stand-in for the host (Minecraft 1.20.1): the entity renderers, made from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private PlayerRenderer playerRenderer;

	public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		providers.put(type, provider);
		renderers.remove(type);
	}

	private EntityRendererProvider.Context context() {
		return new EntityRendererProvider.Context(Minecraft.m_91087_().m_91291_());
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		// All players share one wide-model renderer here, whatever their skin model, unlike
		// Minecraft, which picks a wide or slim renderer for each player.
		if (entity instanceof Player) {
			if (playerRenderer == null) playerRenderer = new PlayerRenderer(context(), false);
			return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
		}
		EntityRendererProvider<?> provider = providers.get(entity.m_6095_());
		if (provider == null) return null;
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> provider.m_174009_(context()));
	}
}
