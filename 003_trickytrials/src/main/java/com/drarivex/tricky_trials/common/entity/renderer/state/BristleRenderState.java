/*
 * Per-frame skeleton render data with two replaceable textures: one for the body and one for the
 * eyes. Each starts at its own default path.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;

public class BristleRenderState extends SkeletonRenderState {

    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/skeleton/parasite.png");
    public Identifier texture = DEFAULT_TEXTURE;

    private static final Identifier DEFAULT_EYE_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/skeleton/weaving_eyes.png");
    public Identifier Eyetexture = DEFAULT_EYE_TEXTURE;
}
