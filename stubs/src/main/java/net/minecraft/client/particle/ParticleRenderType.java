// Stand-in for the host (Minecraft 1.20.1): how a particle sheet is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType f_107431_ = new ParticleRenderType() {
		@Override
		public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; }
	};
}
