// Stand-in for the host (Minecraft 1.20.1): a particle that moves by its motion, ages and is removed at the end of its life; draws nothing.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107209_, f_107210_, f_107211_;
	protected double f_107212_, f_107213_, f_107214_;
	protected double f_107215_, f_107216_, f_107217_;
	protected boolean f_107220_;
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_107230_ = 1.0F;
	protected float f_172258_ = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.f_107209_ = this.f_107212_ = x;
		this.f_107210_ = this.f_107213_ = y;
		this.f_107211_ = this.f_107214_ = z;
		this.f_107225_ = (int) (4.0F / ((float) Math.random() * 0.9F + 0.1F));
	}

	/**
	 * Keeps the given motion exactly; the game's constructor adds random spread and a small upward
	 * push to it.
	 */
	public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this(level, x, y, z);
		this.f_107215_ = xd;
		this.f_107216_ = yd;
		this.f_107217_ = zd;
	}

	public Particle m_6569_(float scale) {
		m_107250_(0.2F * scale, 0.2F * scale);
		return this;
	}

	public void m_107257_(int lifetime) { this.f_107225_ = lifetime; }

	protected void m_107271_(float alpha) { this.f_107230_ = alpha; }

	protected void m_107250_(float width, float height) {
	}

	public void m_5989_() {
		f_107209_ = f_107212_;
		f_107210_ = f_107213_;
		f_107211_ = f_107214_;
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		m_6257_(f_107215_, f_107216_, f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	/**
	 * Moves with no collision, unlike the game, which clips the motion against blocks and tracks
	 * ground contact.
	 */
	public void m_6257_(double dx, double dy, double dz) {
		f_107212_ += dx;
		f_107213_ += dy;
		f_107214_ += dz;
	}

	public void m_107274_() { f_107220_ = true; }

	public boolean isAlive() { return !f_107220_; }

	// Host-internal: where the particle is and how opaque.
	public double[] position() { return new double[] {f_107212_, f_107213_, f_107214_}; }
	public float alpha() { return f_107230_; }

	/**
	 * Always full light; the game samples the level at the particle's position.
	 */
	protected int m_6355_(float partialTick) { return 15 << 20 | 15 << 4; }

	public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTick);

	public abstract ParticleRenderType m_7556_();

	public boolean shouldCull() { return true; }
}
