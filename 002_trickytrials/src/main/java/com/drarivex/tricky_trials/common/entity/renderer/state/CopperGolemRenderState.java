/*
 * Per-frame snapshot of a copper golem for its renderer: which variant to draw, plus four
 * animation states the model can play.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import com.drarivex.tricky_trials.common.entity.CopperGolemEntity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class CopperGolemRenderState extends LivingEntityRenderState {
    /**
     * Holds null until something assigns a variant.
     */
    public CopperGolemEntity.Type variant;
    public AnimationState freeze = new AnimationState();
    public AnimationState strike = new AnimationState();
    public AnimationState idle = new AnimationState();
    public AnimationState walk = new AnimationState();
}
