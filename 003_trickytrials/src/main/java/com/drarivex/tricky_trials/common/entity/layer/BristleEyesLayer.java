/*
 * Glowing eye layer for the bristle skeleton model. The texture is read from each render state
 * rather than fixed, so different bristles can show different eyes.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.renderer.state.BristleRenderState;

import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class BristleEyesLayer extends CustomEyesLayer<BristleRenderState, SkeletonModel<BristleRenderState>> {
    public BristleEyesLayer(RenderLayerParent<BristleRenderState, SkeletonModel<BristleRenderState>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public RenderType renderType(final BristleRenderState state) {
        // Builds an eyes render type each frame from the state's Eyetexture field.
        return RenderTypes.eyes(state.Eyetexture);
    }
}
