package com.drarivex.tricky_trials.common.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Like the vanilla eyes layer, but the render type is chosen per render state, so each entity can
 * show its own eye texture.
 */
public abstract class CustomEyesLayer<S extends EntityRenderState, M extends EntityModel<S>> extends RenderLayer<S, M> {
    public CustomEyesLayer(RenderLayerParent<S, M> renderLayerParent) {
        super(renderLayerParent);
    }

    /**
     * The light passes through unchanged, so any glow must come from the render type chosen.
     */
    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot) {
        // Order 1 submits this pass after the base model, as vanilla eye layers do.
        submitNodeCollector.order(1).submitModel(
                this.getParentModel(), state, poseStack, this.renderType(state), lightCoords,
                OverlayTexture.NO_OVERLAY, state.outlineColor, null
        );
    }

    /**
     * This is asked for each render state, so one layer can give each entity its own eyes.
     */
    public abstract RenderType renderType(S state);
}
