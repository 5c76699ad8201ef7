package com.drarivex.tricky_trials.common.MobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Stops healing; Events.RottenHealing sets every heal of an entity with this effect to 0.
 */
public class RottenEffect extends MobEffect {
    /**
     * No behaviour of its own; only having the effect matters elsewhere.
     */
    public RottenEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
