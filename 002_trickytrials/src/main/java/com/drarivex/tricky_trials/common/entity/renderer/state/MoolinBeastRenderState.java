/*
 * Render snapshot for the moolin beast: idle and attack animation states, and an aggression flag
 * that stays false until set.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class MoolinBeastRenderState extends LivingEntityRenderState {
    public AnimationState idle = new AnimationState();
    public AnimationState attack = new AnimationState();
    public boolean IsAggressive;
}
