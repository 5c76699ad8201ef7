// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A projectile that flies straight without falling (a fireball, a wind charge): each tick it moves
 * by its movement, which then speeds up along itself by the acceleration power and is damped by
 * the inertia (the liquid inertia in water). Removed once its owner is gone.
 */
public abstract class AbstractHurtingProjectile extends Projectile {
    public static final double INITAL_ACCELERATION_POWER = 0.1;
    public double accelerationPower = INITAL_ACCELERATION_POWER;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        this.setPos(x, y, z);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Vec3 direction, Level level) {
        this(type, x, y, z, level);
        this.assignDirectionalMovement(direction, accelerationPower);
    }

    private void assignDirectionalMovement(Vec3 direction, double speed) {
        setDeltaMovement(direction.normalize().scale(speed));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        Entity owner = getOwner();
        if (!level().isClientSide() && owner != null && owner.isRemoved()) {
            discard();
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        Vec3 next = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(getDeltaMovement());
        ProjectileUtil.rotateTowardsMovement(this, 0.2F);
        setPos(next);
        super.tick();
        if (shouldBurn()) {
            igniteForSeconds(1.0F);
        }
        if (hit.getType() != HitResult.Type.MISS && isAlive()) {
            hitTargetOrDeflectSelf(hit);
        }
        ParticleOptions trail = getTrailParticle();
        if (trail != null) {
            level().addParticle(trail, getX(), getY() + 0.5, getZ(), 0.0, 0.0, 0.0);
        }
        float inertia = isInWater() ? getLiquidInertia() : getInertia();
        Vec3 movement = getDeltaMovement();
        setDeltaMovement(movement.add(movement.normalize().scale(accelerationPower)).scale(inertia));
    }

    protected boolean shouldBurn() {
        return true;
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }

    protected ParticleOptions getTrailParticle() {
        return null;
    }

    @Override
    public boolean isPickable() {
        return true;
    }
}
