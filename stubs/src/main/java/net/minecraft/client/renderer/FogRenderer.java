// Stand-in for the host (Minecraft 1.20.1): the fog renderer's mob effect fog functions.
package net.minecraft.client.renderer;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class FogRenderer {
	public interface MobEffectFogFunction {
		MobEffect m_213948_();

		default boolean m_234205_(LivingEntity entity, float partialTick) { return entity.m_21023_(m_213948_()); }
	}

	public abstract static class DarknessFogFunction implements MobEffectFogFunction {
	}
}
