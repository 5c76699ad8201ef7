package com.drarivex.tricky_trials.common.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * A short-lived sprite that drifts off slowly; the water and earth charge bursts use it.
 */
public class StunnedParticle extends SingleQuadParticle {

    /**
     * The parent constructor turns the given speed into a slow drift in a random direction with a
     * slight rise. The particle lives 6 to 9 ticks.
     */
    protected StunnedParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, TextureAtlasSprite sprite) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
        // nextInt(4) gives 0 to 3, so the particles of one burst end over several ticks instead of
        // all at once.
        this.lifetime = 6 + this.random.nextInt(4);
    }

    @Override
    public SingleQuadParticle.Layer getLayer() {
        // Drawn on the opaque layer, so the sprite gets no translucent blending.
        return SingleQuadParticle.Layer.OPAQUE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        /**
         * Each particle takes one sprite of the set at random and keeps it.
         */
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
            // The sprite is set once here and never changed, so the particle does not animate.
            return new StunnedParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites.get(random));
        }
    }
}
