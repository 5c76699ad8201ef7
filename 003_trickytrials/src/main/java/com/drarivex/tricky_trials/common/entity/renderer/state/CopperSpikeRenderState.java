/*
 * Per-frame data for drawing a copper spike: its yaw and its bite progress.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class CopperSpikeRenderState extends EntityRenderState {
    public float yRot;
    public float biteProgress;
}
