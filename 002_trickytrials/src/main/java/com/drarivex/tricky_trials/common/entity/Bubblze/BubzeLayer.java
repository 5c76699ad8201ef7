/*
 * Draws the variant's main body texture as a layer over a model baked from the BUBZE layer. It is
 * tinted with bodyColor when the variant's texture tint flag is set.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class BubzeLayer extends RenderLayer<BubzeRenderState, BubzeModel> {
    /**
     * This layer's own model, separate from the renderer's overlay model.
     */
    private final EntityModel<BubzeRenderState> model;

    public BubzeLayer(RenderLayerParent<BubzeRenderState, BubzeModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new BubzeModel(modelSet.bakeLayer(ClientEntityRegistry.BUBZE));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, BubzeRenderState bubzeRenderState, float yRot, float xRot) {
        if (!bubzeRenderState.isInvisible) {
            // Reads the per-variant texture the renderer copied into the state; a tint of -1
            // leaves the texture uncoloured.
            coloredCutoutModelCopyLayerRender(this.model, bubzeRenderState.texture, poseStack, submitNodeCollector, packedLight, bubzeRenderState, bubzeRenderState.Texturetints ? bubzeRenderState.bodyColor : -1, 0);
        }
    }
}
