/*
 * Static helpers for placing a Blitze relative to its target. One picks a random horizontal point
 * behind where the target is looking, and the other tests whether a straight path from the Blitze
 * to a point is free of block collision shapes.
 */
package com.drarivex.tricky_trials.common.entity.blitze;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BlitzeUtil {
    private static final double MAX_LINE_OF_SIGHT_TEST_RANGE = 50.0;

    public static Vec3 randomPointBehindTarget(LivingEntity target, RandomSource random) {
        // The yaw starts opposite the head's facing and adds a Gaussian spread with a standard
        // deviation of 45 degrees, so a head yaw of 0 with a draw of 1 gives 225.
        float yaw = target.yHeadRot + 180.0F + (float) random.nextGaussian() * 90.0F / 2.0F;
        // The distance is uniform between 4 and 8 blocks, so a draw of 0.5 gives 6.
        float distance = Mth.lerp(random.nextFloat(), 4.0F, 8.0F);
        // A pitch of 0 keeps the offset horizontal.
        Vec3 offset = Vec3.directionFromRotation(0.0F, yaw).scale(distance);
        return target.position().add(offset);
    }

    public static boolean hasLineOfSight(BlitzeEntity entity, Vec3 pos) {
        Vec3 start = new Vec3(entity.getX(), entity.getY(), entity.getZ());
        // Points more than 50 blocks away fail before any ray is cast.
        if (pos.distanceTo(start) > MAX_LINE_OF_SIGHT_TEST_RANGE) {
            return false;
        }
        // Fluids are ignored, and any block collider hit counts as blocked.
        return entity.level().clip(new ClipContext(start, pos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getType() == HitResult.Type.MISS;
    }
}
