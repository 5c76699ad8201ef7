package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Draws the golem model again with its eye texture in the emissive eyes render type, so the eyes
 * glow whatever the light.
 */
public class TitaniumGolemEyesLayer extends RenderLayer<TitaniumGolemRenderState, TitaniumGolemModel> {
    public TitaniumGolemEyesLayer(RenderLayerParent<TitaniumGolemRenderState, TitaniumGolemModel> renderLayerParent) {
        super(renderLayerParent);
    }

    /**
     * Draws every frame without an empty check, so state.eye_texture must always be set. The eye
     * texture must share the model's 64 by 64 UV layout to line up.
     */
    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, TitaniumGolemRenderState state, float yRot, float xRot) {
        // Order 1 submits this pass after the base model, as vanilla eye layers do.
        submitNodeCollector.order(1).submitModel(
                this.getParentModel(), state, poseStack, RenderTypes.eyes(state.eye_texture), lightCoords,
                OverlayTexture.NO_OVERLAY, state.outlineColor, null
        );
    }
}
