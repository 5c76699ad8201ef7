/*
 * Extends the skeleton render state with two swappable texture locations: the body texture, which
 * defaults to the parasite skeleton image, and a separate eye texture, which defaults to the
 * weaving eyes image.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.ResourceLocation;

public class BristleRenderState extends SkeletonRenderState {
    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/parasite.png");
    public ResourceLocation texture= DEFAULT_TEXTURE;
    private static final ResourceLocation DEFAULT_EYE_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/weaving_eyes.png");
    public ResourceLocation Eyetexture= DEFAULT_EYE_TEXTURE;
}
