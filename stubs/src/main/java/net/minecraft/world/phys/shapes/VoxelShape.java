// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A block shape as one box (or none). */
public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    public double max(Direction.Axis axis) {
        return box == null ? Double.NEGATIVE_INFINITY : axis.choose(box.maxX, box.maxY, box.maxZ);
    }

    public double min(Direction.Axis axis) {
        return box == null ? Double.POSITIVE_INFINITY : axis.choose(box.minX, box.minY, box.minZ);
    }

    public AABB bounds() {
        // An empty shape gives null, where Minecraft's throws.
        return box;
    }
}
