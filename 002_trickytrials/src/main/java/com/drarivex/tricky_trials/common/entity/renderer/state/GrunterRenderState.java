/*
 * Render snapshot for the grunter: the living-entity state plus idle and walk animation states for
 * its model to play.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class GrunterRenderState extends LivingEntityRenderState {
    public AnimationState idle = new AnimationState();
    public AnimationState walk = new AnimationState();
}
