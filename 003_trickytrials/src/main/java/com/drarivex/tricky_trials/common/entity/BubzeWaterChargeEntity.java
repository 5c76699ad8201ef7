/*
 * Water charge fired by a Bubze from its snout. On a server-side entity hit, after the parent's
 * handling, it empties a living target's air supply and deals 2 wind-charge damage, credited to a
 * living owner. Block hits explode before the parent handles the hit. Its explosions use
 * water-charge particles and sound, zero power and no fire.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BubzeWaterChargeEntity extends AbstractWaterChargeEntity {
    private static final float RADIUS = 3.0F;

    public BubzeWaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BubzeWaterChargeEntity(BubzeEntity bubze, Level level) {
        // Starts at the Bubze's x and z but at its snout height, with the Bubze recorded as owner.
        super(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), level, bubze, bubze.getX(), bubze.getSnoutYPosition(), bubze.getZ());
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        if (!this.level().isClientSide()) {
            LivingEntity attacker = this.getOwner() instanceof LivingEntity ? (LivingEntity) this.getOwner() : null;
            Entity target = entityHitResult.getEntity();
            if (attacker != null) {
                attacker.setLastHurtMob(target);
            }
            if (target instanceof LivingEntity livingTarget) {
                // Air drops to zero at once, however much the target had.
                livingTarget.setAirSupply(0);
            }
            target.hurt(this.damageSources().windCharge(this, attacker), 2.0F);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult blockHitResult) {
        // The explosion comes first, at the charge's current position, and then the parent handles
        // the block hit.
        this.explode(this.position());
        super.onHitBlock(blockHitResult);
    }

    @Override
    protected void explode(Vec3 pos) {
        Level.ExplosionInteraction interaction = Level.ExplosionInteraction.TRIGGER;
        ParticleOptions smallParticle = TTParticleRegistry.WATER_CHARGE.get();
        ParticleOptions largeParticle = TTParticleRegistry.WATER_CHARGE.get();

        // A power of 0.0F with fire off and the TRIGGER interaction. Both particle slots use the
        // same water-charge particle, and the empty weighted list adds no extra block particles.
        this.level().explode(this, null, EXPLOSION_DAMAGE_CALCULATOR, pos.x(), pos.y(), pos.z(), 0.0F, false, interaction, smallParticle, largeParticle, WeightedList.of(), TTSoundRegistry.WATER_CHARGE);
    }
}
