/*
 * Defines a client particle that drifts with small random sideways jitter and lowers f_107230_
 * near the end of its run, plus two providers that build it. A provider calls the constructor,
 * which seeds f_107225_ and the three motion fields, then applies its own setters and the sprite
 * set. Each m_5989_ call advances f_107224_, jitters and applies the motion, and removes the
 * particle once the count reaches f_107225_ or f_107230_ falls to zero.
 */
package net.selterel.essentialapocalypse.common.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;

public class GasGrenadeParticle extends TextureSheetParticle{
    /**
     * Separate generator per particle, used by the constructor and by every m_5989_ jitter step.
     */
    private final Random random = new Random();
    public GasGrenadeParticle(ClientLevel world, double x, double y, double z, double motionX, double motionY, double motionZ){
        super(world, x, y, z, motionX, motionY, motionZ);
        this.m_6569_(15.0F);
        this.m_107250_(3.0F, 3.0F);
        // Gives 600 to 899 inclusive; m_5989_ compares its counter against this value.
        this.f_107225_ = this.random.nextInt(300) + 600;
        this.f_107226_ = 2.0E-6F;
        this.f_107215_ = motionX;
        // Adds between 0 and 0.002 to motionY, so particles spawned with equal arguments rarely
        // move alike.
        this.f_107216_ = motionY + this.random.nextFloat() / 500.0F;
        this.f_107217_ = motionZ;
    }

    public void m_5989_() {
        // Saves the coordinates before m_6257_ changes them; f_107212_ and f_107214_ are the x and
        // z that m_6355_ reads.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The comparison uses the count before the increment; the else branch also fires once
        // f_107230_ is 0 or less.
        if (this.f_107224_++ < this.f_107225_ && !(this.f_107230_ <= 0.0F)) {
            // Each call shifts horizontal motion by up to 1/1500 (about 0.00067) in a random
            // direction, so the drift wanders and can build up over time.
            this.f_107215_ += this.random.nextFloat() / 1500.0F * (this.random.nextBoolean() ? 1 : -1);
            this.f_107217_ += this.random.nextFloat() / 1500.0F * (this.random.nextBoolean() ? 1 : -1);
            // The pull-down per call is at most 2.0E-6 / 50 = 4.0E-8, far smaller than the 0.002
            // initial lift.
            this.f_107216_ -= (double)this.f_107226_ * (double)(this.random.nextFloat() / 50.0F);
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Runs during the last 60 counts: with f_107225_ = 700 it starts at 640, and it stops
            // once f_107230_ is 0.01 or less, taking off at most 60 × 0.015 = 0.9.
            if (this.f_107224_ >= this.f_107225_ - 60 && this.f_107230_ > 0.01F) {
               this.f_107230_ -= 0.015F;
            }

         } else {
            this.m_107274_();
         }
    }

    protected int m_6355_(float pPartialTick) {
        // Light is sampled at y=320 above the particle's column
        BlockPos blockpos = BlockPos.m_274561_(this.f_107212_, 320.0F, this.f_107214_);
        // Any position for which m_46805_ is false yields 0 instead of calling
        // LevelRenderer.m_109541_; the particle's own height never affects the result.
        return this.f_107208_.m_46805_(blockpos) ? LevelRenderer.m_109541_(this.f_107208_, blockpos) : 0;
    }

    @Override
    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        super.m_5744_(pBuffer, pRenderInfo, pPartialTicks);
    }

    /**
     * Returning false keeps the platform's culling check from skipping this particle.
     */
    public boolean shouldCull() {
        return false;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Builds the larger variant with the constructor's settings, passing 0.5 to m_107271_ before
     * attaching the sprite set.
     */
    public static class GasGrenadeProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public GasGrenadeProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            GasGrenadeParticle gasParticle = new GasGrenadeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            gasParticle.m_107271_(0.5f);
            gasParticle.m_108335_(this.sprites);
            return gasParticle;
        }
    }

    /**
     * Builds a smaller variant: its setter calls run after the constructor's m_107250_(3.0F, 3.0F)
     * and m_6569_(15.0F), and it passes a random 300 to 399 to m_107257_.
     */
    public static class SmallGasGrenadeProvider implements ParticleProvider<SimpleParticleType> {
        Random random = new Random();
        private final SpriteSet sprites;
        public SmallGasGrenadeProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            GasGrenadeParticle gasParticle = new GasGrenadeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            gasParticle.m_107271_(0.5f);
            gasParticle.m_107250_(1.0F, 1.0F);
            gasParticle.m_6569_(0.5f);
            gasParticle.m_107257_(this.random.nextInt(100) + 300);
            gasParticle.m_108335_(this.sprites);
            return gasParticle;
        }
    }
}
