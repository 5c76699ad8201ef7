// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow: falls 0.05 a tick and slows by 0.99 (0.6 in water); hitting an entity deals its speed
 * times its base damage, rounded up, and ends it; hitting a block sticks it there for a minute.
 */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    protected boolean inGround;
    protected int inGroundTime;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        // The pickup stack and the firing weapon are ignored in this stub, whereas in Minecraft
        // the arrow keeps them as the item picked back up and the weapon it came from.
        this.setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        this.setOwner(owner);
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    /** A mob's arrow: twice the shot's strength, plus a little by difficulty and chance. */
    public void setBaseDamageFromMob(float velocity) {
        setBaseDamage(velocity * 2.0F + random.triangle(level().getDifficulty().getId() * 0.11, 0.57425));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        if (inGround) {
            super.tick();
            if (++inGroundTime >= 1200) {
                discard();
            }
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        Vec3 next = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(getDeltaMovement());
        setPos(next);
        ProjectileUtil.rotateTowardsMovement(this, 0.2F);
        super.tick();
        if (hit.getType() != HitResult.Type.MISS && isAlive()) {
            hitTargetOrDeflectSelf(hit);
        }
        if (!inGround) {
            Vec3 movement = getDeltaMovement().scale(isInWater() ? 0.6 : 0.99);
            if (!isNoGravity()) {
                movement = movement.add(0.0, -0.05, 0.0);
            }
            setDeltaMovement(movement);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        // Damage here is only the speed times the base damage, rounded up. In Minecraft a critical
        // arrow also gets a random bonus, and piercing and fire are also handled on hit.
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        Entity owner = getOwner();
        DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
        if (owner instanceof LivingEntity living) {
            living.setLastHurtMob(target);
        }
        if (level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, damage)) {
            if (target instanceof LivingEntity living) {
                doPostHurtEffects(living);
            }
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        setDeltaMovement(Vec3.ZERO);
        this.inGround = true;
        this.inGroundTime = 0;
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putDouble("damage", baseDamage);
        output.putBoolean("inGround", inGround);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        baseDamage = input.getDoubleOr("damage", 2.0);
        inGround = input.getBooleanOr("inGround", false);
    }
}
