// Stand-in for the host (Minecraft 1.20.1): the client, one lazily made instance whose state tests set and read.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import java.util.Optional;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public Entity f_91076_;
	public final Options f_91066_ = new Options();
	public final MouseHandler f_91067_ = new MouseHandler();
	public final TextureManager f_90987_ = new TextureManager();
	public Overlay overlay;
	public boolean windowActive = true;
	public float partialTick;
	public final ItemColors itemColors = new ItemColors();
	public final BlockColors blockColors = new BlockColors();
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final SoundManager soundManager = new SoundManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final Window window = new Window();
	private final RenderTarget mainRenderTarget = new RenderTarget();
	/**
	 * Resolves a location only from the classpath under assets/<namespace>/<path>, unlike the
	 * game, which looks it up in the loaded resource packs.
	 */
	private final ResourceManager resourceManager = location -> {
		String[] id = location.toString().split(":", 2);
		return Optional.ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + id[0] + "/" + id[1])).map(Resource::new);
	};

	public static Minecraft m_91087_() {
		// Makes the instance on the first call, unlike the game, where the client's constructor
		// sets it at startup and this getter never creates one.
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public EntityModelSet m_167973_() { return entityModels; }

	public SoundManager m_91106_() { return soundManager; }

	public ItemRenderer m_91291_() { return itemRenderer; }

	public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

	public Window m_91268_() { return window; }

	public RenderTarget m_91385_() { return mainRenderTarget; }

	public ResourceManager m_91098_() { return resourceManager; }

	public Overlay m_91265_() { return overlay; }

	public boolean m_91302_() { return windowActive; }

	public float getPartialTick() { return partialTick; }
}
