/*
 * A mob effect that takes its category and colour from the caller and shows the registered
 * heavy-target particle.
 */
package com.drarivex.tricky_trials.common.MobEffects;

import com.drarivex.tricky_trials.core.TTParticleRegistry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HeavyTarget extends MobEffect {
    public HeavyTarget(MobEffectCategory category, int color) {
        // The lambda delays the registry lookup until the particle is requested, so construction
        // does not read the registry entry.
        super(category, color, () -> (ParticleType) TTParticleRegistry.HEAVY_TARGET.get());
    }


}
