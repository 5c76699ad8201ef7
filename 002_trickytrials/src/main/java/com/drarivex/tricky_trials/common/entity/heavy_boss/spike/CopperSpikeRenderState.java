/*
 * Holds per-frame data for drawing a copper spike: its yaw and one animation state.
 */
package com.drarivex.tricky_trials.common.entity.heavy_boss.spike;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class CopperSpikeRenderState extends EntityRenderState {
    public float yRot;
    public AnimationState animationState = new AnimationState();
}
