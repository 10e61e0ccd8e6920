/*
 * Checks client particles, the sprite each mod particle uses, and the item drawn by the grenade
 * and payload renderers. Particles come from the shared particle engine and are ticked until they
 * die. Renderer checks copy a server entity into a client level with addSpawned, render it through
 * its entity renderer and read the single item that the item renderer recorded.
 */
package net.selterel.essentialapocalypse;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.selterel.essentialapocalypse.common.entity.grenade.GrenadeEntity;
import net.selterel.essentialapocalypse.registry.EAItemInit;
import net.selterel.essentialapocalypse.registry.EAParticleInit;

import org.junit.jupiter.api.Test;

public class ParticleAndRendererTest extends ModTestBase {

	@Test
	void smokeAndGasParticlesDriftAndFade() {
		ParticleEngine engine = Minecraft.m_91087_().particleEngine;
		for (SimpleParticleType type : List.of(EAParticleInit.GRAY_SMOKE.get(), EAParticleInit.SMALL_RED_SMOKE.get(), EAParticleInit.GAS.get(), EAParticleInit.SMALL_GAS.get())) {
			String name = ForgeRegistries.PARTICLE_TYPES.getKey(type).toString();
			// Each type is created at 1, 2, 3 with zero velocity.
			Particle p = engine.createParticle(type, type, 1, 2, 3, 0, 0, 0);
			float alpha = p.alpha(), last = alpha;
			int age = 0;
			// Ticks until the particle dies, capped at 1000; last keeps the alpha read just before
			// the tick that killed it.
			while (p.isAlive() && age++ < 1000) {
				last = p.alpha();
				engine.tick();
			}
			assertFalse(engine.particles.contains(p), name);
			// It must outlive 300 ticks, fade below a quarter of its starting alpha, and drift off
			// its start on x and z despite zero starting speed.
			assertTrue(age > 300, name);
			assertTrue(last < alpha / 4, name);
			double[] at = p.position();
			assertTrue(at[0] != 1 && at[2] != 3, name);
		}
	}

	@Test
	void everyParticleSpriteNamesTheBlankTextureItsDescriptionLists() throws Exception {
		// The private sprite field f_108321_ is read by reflection.
		Field sprite = TextureSheetParticle.class.getDeclaredField("f_108321_");
		sprite.setAccessible(true);
		for (RegistryObject<ParticleType<?>> type : EAParticleInit.PARTICLES.getEntries()) {
			SimpleParticleType simple = (SimpleParticleType) type.get();
			ResourceLocation name = ((TextureAtlasSprite) sprite.get(Minecraft.m_91087_().particleEngine.createParticle(simple, simple, 0, 0, 0, 0, 0, 0))).name;
			// Every registered particle type must name esap:blank as its sprite.
			assertEquals(new ResourceLocation("esap", "blank"), name, type.getId().toString());
		}
		assertNotNull(getClass().getResource("/assets/esap/textures/particle/blank.png"));
	}

	@Test
	void grenadesTumbleAsTheyFly() {
		ServerLevel level = new ServerLevel();
		GrenadeEntity g = (GrenadeEntity) GrenadeTest.hold(level, player(level, "thrower", 0, 64, 0), EAItemInit.FRAG_GRENADE.get(), 10);
		ClientLevel client = new ClientLevel();
		GrenadeEntity c = (GrenadeEntity) client.addSpawned(g);
		tick(client, 3);
		float[] pose = render(c, 0.5F).pose();
		// The expected angle is interpolated halfway between prevRotation and rotation, and entry
		// 5 of the pose must equal its cosine.
		double angle = Math.toRadians(c.prevRotation + (c.rotation - c.prevRotation) * 0.5F);
		assertTrue(c.rotation > c.prevRotation && c.prevRotation > 0);
		assertEquals(Math.cos(angle), pose[5], 1e-4);
		assertEquals(EAItemInit.FRAG_GRENADE.get(), render(c, 0).stack().m_41720_());
	}

	@Test
	void payloadsDrawTheirItem() {
		ClientLevel client = new ClientLevel();
		for (Item item : List.of(EAItemInit.SHELL_SUMMON.get(), EAItemInit.MISSILE_SUMMON.get(), EAItemInit.AIRDROP_SUMMON.get())) {
			ServerLevel level = new ServerLevel();
			ServerPlayer user = player(level, "user", 0, 64, 0);
			user.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
			user.useItem(InteractionHand.MAIN_HAND);
			// Takes entity 1, the one added after the user.
			Entity payload = client.addSpawned(level.getAllEntities().get(1));
			assertEquals(item, render(payload, 0).stack().m_41720_());
		}
	}

	private static <T extends Entity> ItemRenderer.Rendered render(T entity, float partialTick) {
		List<ItemRenderer.Rendered> rendered = Minecraft.m_91087_().m_91291_().rendered;
		rendered.clear();
		// Clears the recorder, renders with the entity's renderer from the dispatcher, and
		// requires exactly one recorded item.
		Minecraft.m_91087_().m_91290_().m_114382_(entity).m_7392_(entity, 0, partialTick, new PoseStack(), null, 0);
		assertEquals(1, rendered.size());
		return rendered.get(0);
	}
}
