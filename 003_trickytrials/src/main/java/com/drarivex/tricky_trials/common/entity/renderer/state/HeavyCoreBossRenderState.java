/*
 * Per-frame render data for the heavy core boss: five animation states, one each for idle, attack,
 * summon, shoot and slide.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class HeavyCoreBossRenderState extends LivingEntityRenderState {
    public AnimationState idle = new AnimationState();
    public AnimationState attack = new AnimationState();
    public AnimationState summon = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState slide = new AnimationState();
}
