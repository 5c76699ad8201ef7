// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.function.Predicate;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /**
     * What the projectile runs into on this tick's move: the nearest entity the filter allows
     * (boxes grown by 0.3) before any block, otherwise the first block, otherwise a miss.
     */
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 movement = projectile.getDeltaMovement();
        Vec3 from = projectile.position();
        Vec3 to = from.add(movement);
        HitResult hit = projectile.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.getType() != HitResult.Type.MISS) {
            to = hit.getLocation();
        }
        HitResult entityHit = getEntityHitResult(projectile.level(), projectile, from, to, projectile.getBoundingBox().expandTowards(movement).inflate(1.0), filter);
        return entityHit != null ? entityHit : hit;
    }

    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        EntityHitResult result = null;
        for (Entity entity : level.getEntities(projectile, area, filter)) {
            // A fixed 0.3 here; Minecraft grows this margin from 0 to 0.3 over the projectile's
            // first ticks.
            Vec3 hit = clip(entity.getBoundingBox().inflate(0.3), from, to);
            if (hit != null) {
                double distance = from.distanceToSqr(hit);
                if (distance < best) {
                    best = distance;
                    result = new EntityHitResult(entity, hit);
                }
            }
        }
        return result;
    }

    /** Where the segment first meets the box (its start if it starts inside); null if it misses. */
    private static Vec3 clip(AABB box, Vec3 from, Vec3 to) {
        if (box.contains(from)) {
            return from;
        }
        double[] start = {from.x, from.y, from.z};
        double[] step = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(step[axis]) < 1.0E-12) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[axis] - start[axis]) / step[axis];
            double t2 = (max[axis] - start[axis]) / step[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return null;
            }
        }
        return new Vec3(start[0] + step[0] * enter, start[1] + step[1] * enter, start[2] + step[2] * enter);
    }

    /** Turns the entity part of the way towards the direction it moves. */
    public static void rotateTowardsMovement(Entity entity, float rotationSpeed) {
        Vec3 movement = entity.getDeltaMovement();
        if (movement.lengthSqr() == 0.0) {
            return;
        }
        double horizontal = movement.horizontalDistance();
        float yRot = (float) (Mth.atan2(movement.z, movement.x) * 180.0F / (float) Math.PI) + 90.0F;
        float xRot = (float) (Mth.atan2(horizontal, movement.y) * 180.0F / (float) Math.PI) - 90.0F;
        entity.setXRot(Mth.lerp(rotationSpeed, entity.xRotO, entity.xRotO + Mth.wrapDegrees(xRot - entity.xRotO)));
        entity.setYRot(Mth.lerp(rotationSpeed, entity.yRotO, entity.yRotO + Mth.wrapDegrees(yRot - entity.yRotO)));
    }

    /** The arrow a mob shoots: from its eyes, owned by it, its damage growing with the shot's strength. */
    public static AbstractArrow getMobArrow(LivingEntity mob, ItemStack arrowStack, float velocity, ItemStack weapon) {
        // Always a plain arrow here; Minecraft lets the arrow item make its own kind, such as a
        // spectral arrow.
        Arrow arrow = new Arrow(mob.level(), mob, arrowStack.copyWithCount(1), weapon);
        arrow.setBaseDamageFromMob(velocity);
        return arrow;
    }
}
