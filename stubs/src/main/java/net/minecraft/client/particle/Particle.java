// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle's lifetime; nothing moves it or draws it in the stand-in, so its place and speed are not kept. */
public abstract class Particle {
    protected final RandomSource random = RandomSource.create();
    /** Ticks the particle lives; 4 to 40 unless a subclass sets its own. */
    protected int lifetime;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.lifetime = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
    }

    public int getLifetime() {
        return this.lifetime;
    }
}
