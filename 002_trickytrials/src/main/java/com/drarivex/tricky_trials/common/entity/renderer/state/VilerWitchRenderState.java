/*
 * Extends the witch render state with a texture field on each instance, starting at the viler
 * witch texture in the illager folder.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.WitchRenderState;
import net.minecraft.resources.ResourceLocation;

public class VilerWitchRenderState extends WitchRenderState {
    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/illager/viler_witch.png");
    public ResourceLocation texture= DEFAULT_TEXTURE;
}
