package com.drarivex.tricky_trials.common.MobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Cripples its holder; the attribute modifiers are added where TTMobEffects registers it.
 */
public class StunnedEffect extends MobEffect {
    /**
     * No behaviour of its own; the attribute modifiers do the work.
     */
    public StunnedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
