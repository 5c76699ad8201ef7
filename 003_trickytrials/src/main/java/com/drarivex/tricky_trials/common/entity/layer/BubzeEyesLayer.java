/*
 * Glowing eye layer for the bubze. It uses one fixed eye texture that every bubze shares.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.BubzeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BubzeRenderState;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class BubzeEyesLayer extends EyesLayer<BubzeRenderState, BubzeModel> {
    /**
     * Built once and shared by every instance, because the eye texture never depends on render
     * state.
     */
    private static final RenderType EYES = RenderTypes.eyes(Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_eyes.png"));

    public BubzeEyesLayer(RenderLayerParent<BubzeRenderState, BubzeModel> renderLayerParent) {
        super(renderLayerParent);
    }

    public RenderType renderType() {
        // Hands the shared constant to the eyes layer for every bubze.
        return EYES;
    }
}
