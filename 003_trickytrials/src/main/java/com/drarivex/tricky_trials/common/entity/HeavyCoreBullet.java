package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A homing bullet fired by the Trial Knight, in the manner of a shulker bullet. It leaves along the
 * given axis, then turns a little toward its target every tick and hurts whatever it runs into.
 * Without a living target (none given, the target died, or after a reload, since the target is not
 * saved) it stops steering and drops until it hits something.
 */
public class HeavyCoreBullet extends Projectile {
    /**
     * Blocks per tick the bullet steers toward.
     */
    private static final double SPEED = 0.3;
    /**
     * Share of the gap between the current and the wanted movement closed each tick.
     */
    private static final double STEERING = 0.2;
    private static final float DAMAGE = 4.0F;
    @Nullable
    private LivingEntity target;

    public HeavyCoreBullet(EntityType<? extends HeavyCoreBullet> entityType, Level level) {
        super(entityType, level);
    }

    public HeavyCoreBullet(Level level, LivingEntity owner, @Nullable LivingEntity target, Direction.Axis axis) {
        this(TTEntityRegistry.HEAVY_CORE.get(), level);
        this.setOwner(owner);
        this.target = target;
        // Placed at the owner's mid-height first, so the side the target is on is measured from
        // where the bullet starts.
        this.setPos(owner.getX(), owner.getY(0.5), owner.getZ());
        // The bullet starts along the axis, on the side where the target is (the positive side
        // when there is none).
        Vec3 toTarget = target == null ? Vec3.ZERO : target.position().subtract(this.position());
        double along = switch (axis) {
            case X -> toTarget.x;
            case Y -> toTarget.y;
            case Z -> toTarget.z;
        };
        // With no target, or a target level with the bullet on this axis, along is 0, which gives
        // the positive side.
        double step = along < 0.0 ? -SPEED : SPEED;
        Vec3 start = switch (axis) {
            case X -> new Vec3(step, 0.0, 0.0);
            case Y -> new Vec3(0.0, step, 0.0);
            case Z -> new Vec3(0.0, 0.0, step);
        };
        // A small random push, so bullets fired together do not travel as one.
        Vec3 spread = new Vec3(this.random.nextGaussian(), this.random.nextGaussian(), this.random.nextGaussian()).scale(0.05);
        this.setDeltaMovement(start.add(spread));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hitResult = null;
        // Steering and hits are decided on the server; clients only move the bullet along.
        if (!this.level().isClientSide()) {
            if (this.target != null && this.target.isAlive()) {
                // The wanted movement is 0.3 blocks per tick straight at the middle of the target.
                Vec3 wanted = new Vec3(this.target.getX() - this.getX(), this.target.getY(0.5) - this.getY(), this.target.getZ() - this.getZ()).normalize().scale(SPEED);
                Vec3 movement = this.getDeltaMovement();
                // Closes a fifth of the gap each tick. E.g. moving (0.3, 0, 0) while wanting (0,
                // 0.3, 0) gives (0.24, 0.06, 0).
                this.setDeltaMovement(movement.add(wanted.subtract(movement).scale(STEERING)));
            } else {
                // Without a living target it gains 0.04 downward speed each tick. With no drag, it
                // keeps speeding up.
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04, 0.0));
            }
            // The hit is found along this tick's movement before the bullet is moved.
            hitResult = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        }

        this.setPos(this.position().add(this.getDeltaMovement()));
        // The isAlive check skips the hit when the bullet was removed earlier this tick. Clients
        // never have a hit result.
        if (hitResult != null && this.isAlive() && hitResult.getType() != HitResult.Type.MISS) {
            this.hitTargetOrDeflectSelf(hitResult);
        }
        ProjectileUtil.rotateTowardsMovement(this, 0.5F);
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        if (this.level() instanceof ServerLevel serverLevel) {
            LivingEntity attacker = this.getOwner() instanceof LivingEntity living ? living : null;
            Entity hit = entityHitResult.getEntity();
            // Credited to the owner only when it is a living entity.
            hit.hurtServer(serverLevel, this.damageSources().mobProjectile(this, attacker), DAMAGE);
        }
    }

    @Override
    protected void onHit(HitResult hitResult) {
        // The parent hands the hit to onHitEntity or onHitBlock before the bullet is removed.
        super.onHit(hitResult);
        // Any hit, on an entity or a block, ends the bullet.
        if (!this.level().isClientSide()) {
            this.discard();
        }
    }
}
