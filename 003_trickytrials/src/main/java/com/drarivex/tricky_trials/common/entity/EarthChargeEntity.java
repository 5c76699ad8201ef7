/*
 * Earth charge that can be thrown by a player. It replaces the base entity-hit handling with a
 * stronger one and explodes with earth-charge particles and sound. Its own damage calculator
 * shadows the parent's, keeping the base rules and also removing explosion knockback.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EarthChargeEntity extends AbstractEarthChargeEntity {
    /**
     * Hides the inherited field of the same name, so explode in this class uses the no-knockback
     * calculator.
     */
    private static final WindChargePlayerDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargePlayerDamageCalculator();

    public EarthChargeEntity(EntityType<? extends AbstractEarthChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Owner-bound constructor for throws by a player. The movement constructor below creates a
     * charge with no owner that is already in motion.
     */
    public EarthChargeEntity(Player owner, Level level, double x, double y, double z) {
        super(TTEntityRegistry.EARTH_CHARGE.get(), level, owner, x, y, z);
    }

    public EarthChargeEntity(Level level, double x, double y, double z, Vec3 movement) {
        super(TTEntityRegistry.EARTH_CHARGE.get(), x, y, z, movement, level);
    }

    /**
     * Zero power and no fire. Both particle slots use the earth-charge particle, and the empty
     * weighted list adds no block particles.
     */
    protected void explode(Vec3 pos) {
        Level.ExplosionInteraction interaction = Level.ExplosionInteraction.TRIGGER;
        ParticleOptions smallParticle = TTParticleRegistry.EARTH_CHARGE.get();
        ParticleOptions largeParticle = TTParticleRegistry.EARTH_CHARGE.get();

        this.level().explode(this, null, EXPLOSION_DAMAGE_CALCULATOR, pos.x(), pos.y(), pos.z(), 0.0F, false, interaction, smallParticle, largeParticle, WeightedList.of(), TTSoundRegistry.EARTH_CHARGE);
    }

    protected void onHitEntity(EntityHitResult entityHitResult) {
        // These steps take the place of the parent's stun, 2 damage and explosion, so the thrown
        // charge hits once, with its own values.
        if (!this.level().isClientSide()) {
            LivingEntity attacker = this.getOwner() instanceof LivingEntity ? (LivingEntity) this.getOwner() : null;
            Entity target = entityHitResult.getEntity();
            if (attacker != null) {
                attacker.setLastHurtMob(target);
            }
            if (target instanceof LivingEntity livingTarget) {
                // Unlike the parent, blocking targets are stunned too, here for 60 ticks at
                // amplifier 1.
                livingTarget.addEffect(new MobEffectInstance(TTMobEffects.STUNNED, 60, 1));
            }
            // Twice the parent's 2 damage, credited to the owner when it is living.
            target.hurt(this.damageSources().windCharge(this, attacker), 4.0F);
            explode(this.position());
        }
    }

    public static final class WindChargePlayerDamageCalculator extends AbstractEarthChargeEntity.WindChargeDamageCalculator {
        public WindChargePlayerDamageCalculator() {
        }

        /**
         * Zero knockback means the explosion pushes no entity. Together with the inherited rule,
         * it neither damages nor moves anyone.
         */
        public float getKnockbackMultiplier(Entity entity) {
            return 0.0F;
        }
    }



}
