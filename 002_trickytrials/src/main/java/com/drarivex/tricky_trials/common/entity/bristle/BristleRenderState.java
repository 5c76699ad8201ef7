/*
 * Holds per-frame data that the mob's renderer fills in: the body texture, which stays
 * parasite.png until the renderer sets it, an eye texture field, and the packed ARGB eye tint,
 * which is 0 until set.
 */
package com.drarivex.tricky_trials.common.entity.bristle;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;

public class BristleRenderState extends SkeletonRenderState {

    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/parasite.png");

    public Identifier texture = DEFAULT_TEXTURE;


    private static final Identifier DEFAULT_EYE_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/weaving_eyes.png");
    public Identifier Eyetexture = DEFAULT_EYE_TEXTURE;

    public int eyeColour;
}
