// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A line to trace through blocks, from one point to another. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    /**
     * Drops block, fluid and entity; the real class uses them.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    /** Which shape of a block stops the line; only the collision shape is modelled. */
    public enum Block {
        COLLIDER
    }

    /** Which fluids stop the line; fluids never do here. */
    public enum Fluid {
        NONE
    }
}
