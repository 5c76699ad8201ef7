/*
 * Witch render data plus a texture path; VilerWitchRenderer overwrites it from the entity's
 * variant each frame.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.WitchRenderState;
import net.minecraft.resources.Identifier;

public class VilerWitchRenderState extends WitchRenderState {
    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/illager/viler_witch.png");
    public Identifier texture = DEFAULT_TEXTURE;
}
