/*
 * Static helpers for the blitze's movement and aiming: picking a random spot behind a target, and
 * testing whether a straight path to a position is clear of blocks.
 */
package com.drarivex.tricky_trials.common.entity.AI;

import com.drarivex.tricky_trials.common.entity.BlitzeEntity;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BlitzeUtil {
    private static final double MAX_LINE_OF_SIGHT_TEST_RANGE = 50.0;

    public static Vec3 randomPointBehindTarget(LivingEntity target, RandomSource random) {
        // Faces the opposite way from the target's head. The Gaussian jitter is scaled by 45 (90 /
        // 2), so a sample of 1.0 turns a 90° head yaw into 180 + 180 + 45 = 405°.
        float yaw = target.yHeadRot + 180.0F + (float)random.nextGaussian() * 90.0F / 2.0F;
        // Distance from the target is spread evenly from 4 to 8 blocks.
        float distance = Mth.lerp(random.nextFloat(), 4.0F, 8.0F);
        // Pitch 0 keeps the offset flat, so the point stays at the target's height.
        Vec3 offset = Vec3.directionFromRotation(0.0F, yaw).scale(distance);
        return target.position().add(offset);
    }

    public static boolean hasLineOfSight(BlitzeEntity blitze, Vec3 targetPos) {
        Vec3 origin = new Vec3(blitze.getX(), blitze.getY(), blitze.getZ());
        // Points farther than 50 blocks count as not visible and skip the raycast.
        if (targetPos.distanceTo(origin) > MAX_LINE_OF_SIGHT_TEST_RANGE) {
            return false;
        } else {
            // Only block collision shapes stop the ray and fluids are ignored, so a MISS means
            // nothing solid lies between the two points.
            return blitze.level().clip(new ClipContext(origin, targetPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, blitze)).getType() == HitResult.Type.MISS;
        }
    }
}
