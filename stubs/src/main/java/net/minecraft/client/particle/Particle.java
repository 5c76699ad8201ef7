// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle's place, speed and age; nothing moves it or draws it in the stand-in. */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int age;
    /** Ticks the particle lives; 4 to 40 unless a subclass sets its own. */
    protected int lifetime;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.lifetime = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * The given speed plus a random push of up to 0.4 on each axis, scaled down to a slow drift
     * (at most 0.06 blocks a tick), and then a lift of 0.1.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        double dx = xSpeed + (this.random.nextDouble() * 2.0 - 1.0) * 0.4;
        double dy = ySpeed + (this.random.nextDouble() * 2.0 - 1.0) * 0.4;
        double dz = zSpeed + (this.random.nextDouble() * 2.0 - 1.0) * 0.4;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double speed = (this.random.nextDouble() * 0.5 + 0.1) * 0.1;
        if (length > 0.0) {
            dx = dx / length * speed;
            dy = dy / length * speed;
            dz = dz / length * speed;
        }
        this.xd = dx;
        this.yd = dy + 0.1;
        this.zd = dz;
    }

    public int getLifetime() {
        return this.lifetime;
    }
}
