/*
 * Base for earth charges: a projectile that flies without drag, trail particles or burning. On the
 * server, when it hits an entity it stuns living targets, damages the target and then triggers a
 * subclass-defined explosion. A block hit discards the charge and explodes, and onHit discards it
 * after any server-side hit. A charge that climbs far above the world's height limit explodes and
 * is removed in tick. Earth charges ignore one another, end crystals and all pushes.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractEarthChargeEntity extends AbstractHurtingProjectile implements ItemSupplier {
    /**
     * Shared with subclasses for their explosions. Explosions using it damage no entities and are
     * stopped by blocks tagged as blocking wind charge explosions.
     */
    public static final WindChargeDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeDamageCalculator();

    public AbstractEarthChargeEntity(EntityType<? extends AbstractEarthChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Spawns at the given coordinates with the owner recorded, so hits can credit that owner as
     * the attacker.
     */
    public AbstractEarthChargeEntity(EntityType<? extends AbstractEarthChargeEntity> entityType, Level level, Entity owner, double x, double y, double z) {
        super(entityType, x, y, z, level);
        this.setOwner(owner);
    }

    AbstractEarthChargeEntity(EntityType<? extends AbstractEarthChargeEntity> entityType, double x, double y, double z, Vec3 movement, Level level) {
        super(entityType, x, y, z, movement, level);
    }

    /**
     * The box is centred horizontally on the position but starts 0.15 below it. For a 0.5 by 0.5
     * type at y = 10 it spans x ± 0.25 and y 9.85 to 10.35.
     */
    protected AABB makeBoundingBox(Vec3 pos) {
        float halfWidth = this.getType().getDimensions().width() / 2.0F;
        float height = this.getType().getDimensions().height();
        float yOffset = 0.15F;
        return new AABB(pos.x - halfWidth, pos.y - yOffset, pos.z - halfWidth, pos.x + halfWidth, pos.y - yOffset + height, pos.z + halfWidth);
    }

    /**
     * Two earth charges never collide physically with each other.
     */
    public boolean canCollideWith(Entity entity) {
        return entity instanceof AbstractEarthChargeEntity ? false : super.canCollideWith(entity);
    }

    /**
     * Other earth charges and end crystals are never hit, so charges pass through them instead of
     * exploding; every other entity follows the parent rules.
     */
    protected boolean canHitEntity(Entity entity) {
        if (entity instanceof AbstractEarthChargeEntity) {
            return false;
        } else {
            return entity.getType() == EntityType.END_CRYSTAL ? false : super.canHitEntity(entity);
        }
    }

    /**
     * Server side only. A living owner is credited as attacker, and every target takes 2
     * wind-charge damage before the explosion. The charge is not discarded here; onHit does that
     * after this call returns.
     */
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        if (!this.level().isClientSide()) {
            LivingEntity attacker = this.getOwner() instanceof LivingEntity ? (LivingEntity) this.getOwner() : null;
            Entity target = entityHitResult.getEntity();
            if (attacker != null) {
                attacker.setLastHurtMob(target);
            }
            if (target instanceof LivingEntity livingTarget) {
                if (!livingTarget.isBlocking()) {
                    // Blocking targets are spared the stun; others get 55 ticks of it at amplifier
                    // 1, i.e. level II.
                    livingTarget.addEffect(new MobEffectInstance(TTMobEffects.STUNNED, 55, 1));
                }
            }
            target.hurt(this.damageSources().windCharge(this, attacker), 2.0F);
            explode(this.position());
        }
    }

    /**
     * Left empty so knockback and other pushes never change the charge's flight.
     */
    public void push(double x, double y, double z) {
    }

    /**
     * Called on the server at the impact or expiry position. Each subclass chooses its own
     * particles, sound and calculator.
     */
    protected abstract void explode(Vec3 pos);

    protected void onHitBlock(BlockHitResult blockHitResult) {
        super.onHitBlock(blockHitResult);
        if (!this.level().isClientSide()) {
            // The charge is removed first; the explosion still uses the position read from it
            // afterwards.
            this.discard();
            explode(this.position());
        }

    }

    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        if (!this.level().isClientSide()) {
            // Runs after super.onHit has dispatched to onHitEntity or onHitBlock, so every
            // server-side hit ends with the charge removed.
            this.discard();
        }
    }
    /**
     * Keeps the charge from being set on fire while in flight.
     */
    protected boolean shouldBurn() {
        return false;
    }
    @Override
    public ItemStack getItem() {
        return new ItemStack(TTItemRegistry.EARTH_CHARGE.get());
    }

    /**
     * An inertia of 1 keeps the velocity unchanged each tick. getLiquidInertia reuses it, so
     * liquid does not slow the charge either.
     */
    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return this.getInertia();
    }

    /**
     * No trail particles are spawned while the charge flies.
     */
    @Nullable
    protected ParticleOptions getTrailParticle() {
        return null;
    }

    @Override
    public void tick() {
        // Server-side height cutoff: if getMaxY() is 319, a charge whose block Y reaches 350
        // explodes and is removed instead of ticking further.
        if (!this.level().isClientSide() && this.getBlockY() > this.level().getMaxY() + 30) {
            this.explode(this.position());
            this.discard();
        } else {
            super.tick();
        }

    }

    public static class WindChargeDamageCalculator extends ExplosionDamageCalculator {
        public WindChargeDamageCalculator() {
        }

        public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
            return false;
        }

        public Optional<Float> getBlockExplosionResistance(Explosion explosion, BlockGetter blockGetter, BlockPos pos, BlockState blockState, FluidState fluidState) {
            // The huge resistance for tagged blocks stops the explosion at them. An empty result
            // leaves every other block at its normal resistance.
            return blockState.is(BlockTags.BLOCKS_WIND_CHARGE_EXPLOSIONS) ? Optional.of(3600000.0F) : Optional.empty();
        }
    }
}
