package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Earth charge shot by a Blitze. The hit itself (stun, damage, burst) comes from the base class;
 * the burst here is harmless.
 */
public class BlitzeEarthChargeEntity extends AbstractEarthChargeEntity {
    /**
     * Used when the entity type makes the charge, for example when it is loaded.
     */
    public BlitzeEarthChargeEntity(EntityType<? extends AbstractEarthChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BlitzeEarthChargeEntity(BlitzeEntity blitze, Level level) {
        // Leaves from the Blitze's eye height, at its x and z.
        super(TTEntityRegistry.BLITZE_EARTH_CHARGE.get(), level, blitze, blitze.getX(), blitze.getEyeY(), blitze.getZ());
    }

    @Override
    protected void explode(Vec3 pos) {
        // The same particle is used for small and large bursts. The empty WeightedList adds no
        // block particles.
        ParticleOptions particle = TTParticleRegistry.EARTH_CHARGE.get();
        // A power of 0 with no fire and TRIGGER interaction, and a calculator that never damages
        // entities: only the particles and the sound show.
        this.level().explode(this, null, EXPLOSION_DAMAGE_CALCULATOR, pos.x(), pos.y(), pos.z(), 0.0F, false, Level.ExplosionInteraction.TRIGGER, particle, particle, WeightedList.of(), TTSoundRegistry.EARTH_CHARGE);
    }
}
