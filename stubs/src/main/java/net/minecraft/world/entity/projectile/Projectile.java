// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

/**
 * Something shot or thrown, with an owner it cannot hit until it has left the owner's reach.
 * A hit goes to onHitEntity or onHitBlock, unless the entity hit deflects it.
 */
public abstract class Projectile extends Entity {
    private EntityReference<Entity> owner;
    private boolean leftOwner;
    private Entity lastDeflectedBy;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner != null ? EntityReference.of(owner) : null;
    }

    public void setOwner(EntityReference<Entity> owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner != null ? owner.getEntity(level(), Entity.class) : null;
    }

    @Override
    public void tick() {
        if (!leftOwner) {
            leftOwner = checkLeftOwner();
        }
        super.tick();
    }

    private boolean checkLeftOwner() {
        Entity shooter = getOwner();
        // Only the owner's own box is checked; Minecraft checks its whole vehicle stack and the
        // projectile's coming move too.
        return shooter == null || !shooter.getBoundingBox().inflate(1.0).intersects(getBoundingBox());
    }

    /** Flies along the direction with the given speed, spread by inaccuracy, facing the way it goes. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 movement = new Vec3(x, y, z).normalize()
                .add(random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy))
                .scale(velocity);
        setDeltaMovement(movement);
        double horizontal = movement.horizontalDistance();
        setYRot((float) (Mth.atan2(movement.x, movement.z) * 180.0F / (float) Math.PI));
        setXRot((float) (Mth.atan2(movement.y, horizontal) * 180.0F / (float) Math.PI));
        this.yRotO = getYRot();
        this.xRotO = getXRot();
    }

    /** Shoots the way the rotations point, adding the shooter's own movement (not its fall while on the ground). */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float toRad = (float) (Math.PI / 180.0);
        float x = -Mth.sin(yRot * toRad) * Mth.cos(xRot * toRad);
        float y = -Mth.sin((xRot + zRot) * toRad);
        float z = Mth.cos(yRot * toRad) * Mth.cos(xRot * toRad);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMovement = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMovement.x, shooter.onGround() ? 0.0 : shooterMovement.y, shooterMovement.z));
    }

    /** Hands the hit to onHit, unless the entity hit deflects the projectile. */
    protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult hitResult) {
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            Entity target = ((EntityHitResult) hitResult).getEntity();
            ProjectileDeflection deflection = target.deflection(this);
            if (deflection != ProjectileDeflection.NONE) {
                if (target != lastDeflectedBy && deflect(deflection, target, owner, false)) {
                    lastDeflectedBy = target;
                }
                return deflection;
            }
        }
        onHit(hitResult);
        return ProjectileDeflection.NONE;
    }

    public boolean deflect(ProjectileDeflection deflection, Entity deflector, EntityReference<Entity> owner, boolean fromAttack) {
        deflection.deflect(this, deflector, random);
        if (!level().isClientSide()) {
            setOwner(owner);
        }
        return true;
    }

    protected void onHit(HitResult hitResult) {
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) hitResult);
        } else if (hitResult.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) hitResult);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    /** Anything alive and hittable, except its owner until it has flown clear of it. */
    protected boolean canHitEntity(Entity target) {
        if (!target.isAlive() || !target.isPickable() || target.isSpectator()) {
            return false;
        }
        Entity shooter = getOwner();
        // Minecraft also spares entities riding with the owner until it leaves; here only the
        // owner is spared.
        return shooter == null || leftOwner || target != shooter;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        if (owner != null) {
            output.putString("Owner", owner.getUUID().toString());
        }
        output.putBoolean("LeftOwner", leftOwner);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        String ownerId = input.getStringOr("Owner", null);
        this.owner = ownerId != null ? EntityReference.of(UUID.fromString(ownerId)) : null;
        this.leftOwner = input.getBooleanOr("LeftOwner", false);
    }
}
