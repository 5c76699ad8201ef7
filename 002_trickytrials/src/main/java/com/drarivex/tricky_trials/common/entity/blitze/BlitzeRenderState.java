/*
 * Holds the per-frame data for drawing a Blitze. It carries four animation states mirrored from
 * the entity, plus the texture to bind, which holds a default path until the renderer overwrites
 * it.
 */
package com.drarivex.tricky_trials.common.entity.blitze;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;

public class BlitzeRenderState extends LivingEntityRenderState {

    public AnimationState shoot = new AnimationState();

    public AnimationState slide = new AnimationState();

    public AnimationState slideBack = new AnimationState();

    public AnimationState idle = new AnimationState();

    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials",
            "textures/entity/blitze/blitze.png");
    public Identifier texture = DEFAULT_TEXTURE;
}
