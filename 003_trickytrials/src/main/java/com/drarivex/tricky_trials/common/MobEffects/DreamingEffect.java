package com.drarivex.tricky_trials.common.MobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Keeps phantoms away; Events.Phantom checks for this effect and spawns none.
 */
public class DreamingEffect extends MobEffect {
    /**
     * No behaviour of its own; only having the effect matters elsewhere.
     */
    public DreamingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
