// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Line tracing here tests only the bounding box of each block's collision shape, so a stepped or
 * hollow shape, such as stairs, is hit anywhere in its whole box. Minecraft instead tests each box
 * that makes up the shape.
 */
public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    /**
     * Traces the line through the blocks it crosses, in order, and returns the first point where it
     * enters a block's collision box, or a miss at the end point.
     */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.subtract(from);
        int x = Mth.floor(from.x);
        int y = Mth.floor(from.y);
        int z = Mth.floor(from.z);
        int stepX = (int) Math.signum(delta.x);
        int stepY = (int) Math.signum(delta.y);
        int stepZ = (int) Math.signum(delta.z);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : stepX / delta.x;
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : stepY / delta.y;
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / delta.z;
        double tMaxX = tDeltaX * (stepX > 0 ? 1.0 - (from.x - Math.floor(from.x)) : from.x - Math.floor(from.x));
        double tMaxY = tDeltaY * (stepY > 0 ? 1.0 - (from.y - Math.floor(from.y)) : from.y - Math.floor(from.y));
        double tMaxZ = tDeltaZ * (stepZ > 0 ? 1.0 - (from.z - Math.floor(from.z)) : from.z - Math.floor(from.z));
        while (true) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = getBlockState(pos);
            if (!state.isAir()) {
                VoxelShape shape = state.getCollisionShape(this, pos);
                if (!shape.isEmpty()) {
                    BlockHitResult hit = clipBox(shape.bounds().move(x, y, z), from, to, pos);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
            if (tMaxX > 1.0 && tMaxY > 1.0 && tMaxZ > 1.0) {
                break;
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        // Here the miss face is the nearest direction to the travel vector, from start to end.
        // Minecraft takes it from the start minus the end, which is the opposite face.
        return BlockHitResult.miss(to, Direction.getApproximateNearest(delta.x, delta.y, delta.z), BlockPos.containing(to.x, to.y, to.z));
    }

    /** Where the segment enters the box, and through which face; null if it misses. */
    private static BlockHitResult clipBox(AABB box, Vec3 from, Vec3 to, BlockPos pos) {
        if (box.contains(from)) {
            return new BlockHitResult(from, Direction.UP, pos, true);
        }
        Vec3 delta = to.subtract(from);
        double enter = 0.0;
        double exit = 1.0;
        Direction face = null;
        double[] start = {from.x, from.y, from.z};
        double[] step = {delta.x, delta.y, delta.z};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        Direction[] negative = {Direction.WEST, Direction.DOWN, Direction.NORTH};
        Direction[] positive = {Direction.EAST, Direction.UP, Direction.SOUTH};
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(step[axis]) < 1.0E-12) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[axis] - start[axis]) / step[axis];
            double t2 = (max[axis] - start[axis]) / step[axis];
            Direction entryFace = step[axis] > 0 ? negative[axis] : positive[axis];
            double near = Math.min(t1, t2);
            double far = Math.max(t1, t2);
            if (near > enter) {
                enter = near;
                face = entryFace;
            }
            exit = Math.min(exit, far);
            if (enter > exit) {
                return null;
            }
        }
        return face == null ? null : new BlockHitResult(from.add(delta.scale(enter)), face, pos, false);
    }
}
