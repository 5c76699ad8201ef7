/*
 * Carries per-frame data for drawing the blitze: four animation states for the model to play, and
 * a texture that starts at the default path.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;

public class BlitzeRenderState extends LivingEntityRenderState{
    public AnimationState shoot = new AnimationState();
    public AnimationState slide = new AnimationState();
    public AnimationState slideBack = new AnimationState();
    public AnimationState idle = new AnimationState();

    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/blitze/blitze.png");
    /**
     * Public and mutable so a renderer can replace the default each frame.
     */
    public Identifier texture = DEFAULT_TEXTURE;
}
