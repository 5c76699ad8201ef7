/*
 * Client-side snapshot of the boss for one frame: animation states, the stage HeavyCoreBossLayer
 * turns into a texture, and the attack ticks left.
 */
package com.drarivex.tricky_trials.common.entity.heavy_boss;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class HeavyCoreBossRenderState extends LivingEntityRenderState {
    public AnimationState idle_spin = new AnimationState();
    public AnimationState attack = new AnimationState();
    public AnimationState spawn = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState walk = new AnimationState();
    public int stage;
    public float attackTicksRemaining;

}
