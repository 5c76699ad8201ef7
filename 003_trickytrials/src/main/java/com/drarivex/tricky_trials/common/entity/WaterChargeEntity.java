/*
 * Water charge that can be thrown by a player. It explodes at its own position on every entity or
 * block hit, before handing the hit to its parent. The explosion uses the calculator inherited
 * from the parent, water-charge particles and sound, zero power and no fire.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class WaterChargeEntity extends AbstractWaterChargeEntity {

    public WaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Spawns at the given point with the player as owner. The movement constructor below makes a
     * charge with no owner that is already moving.
     */
    public WaterChargeEntity(Player owner, Level level, double x, double y, double z) {
        super(TTEntityRegistry.WATER_CHARGE.get(), level, owner, x, y, z);
    }

    public WaterChargeEntity(Level level, double x, double y, double z, Vec3 movement) {
        super(TTEntityRegistry.WATER_CHARGE.get(), x, y, z, movement, level);
    }

    protected void onHitEntity(EntityHitResult entityHitResult) {
        // Explodes before the parent's entity-hit handling runs, at the charge's position rather
        // than the target's.
        this.explode(this.position());
        super.onHitEntity(entityHitResult);
    }

    protected void explode(Vec3 pos) {
        Level.ExplosionInteraction interaction = Level.ExplosionInteraction.TRIGGER;
        ParticleOptions smallParticle = TTParticleRegistry.WATER_CHARGE.get();
        ParticleOptions largeParticle = TTParticleRegistry.WATER_CHARGE.get();

        // Both particle slots use the water-charge particle, and the empty weighted list adds no
        // extra block particles.
        this.level().explode(this, null, EXPLOSION_DAMAGE_CALCULATOR, pos.x(), pos.y(), pos.z(), 0.0F, false, interaction, smallParticle, largeParticle, WeightedList.of(), TTSoundRegistry.WATER_CHARGE);
    }
    @Override
    protected void onHitBlock(BlockHitResult blockHitResult) {
        // The same order as entity hits: explode first, then let the parent handle the block hit.
        this.explode(this.position());
        super.onHitBlock(blockHitResult);
    }

}
