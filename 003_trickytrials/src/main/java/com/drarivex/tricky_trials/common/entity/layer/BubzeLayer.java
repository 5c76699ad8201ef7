/*
 * Draws the bubze body as a separate copy of the main bubze model, using the state's main texture.
 * It is skipped when the entity is invisible. It bakes the same model layer as the bubble layer,
 * so the two stack the same geometry with different textures and colours.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.BubzeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BubzeRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class BubzeLayer extends RenderLayer<BubzeRenderState, BubzeModel> {
    /**
     * This model instance is owned by the layer and built once in the constructor. Each frame
     * reuses it rather than the parent renderer's model.
     */
    private final EntityModel<BubzeRenderState> model;

    public BubzeLayer(RenderLayerParent<BubzeRenderState, BubzeModel> renderLayerParent, EntityModelSet entityModelSet) {
        super(renderLayerParent);
        this.model = new BubzeModel(entityModelSet.bakeLayer(ClientEntityRegistry.BUBZE));
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int lightCoords,
            BubzeRenderState bubzeRenderState,
            float yRot,
            float xRot
    ) {
        // The invisibility check keeps the body hidden whenever the state marks the entity
        // invisible.
        if (!bubzeRenderState.isInvisible) {
            // Draws with the state's main texture. With tints off, -1 (white) leaves the texture
            // colour as it is; otherwise the state's body colour is applied.
            coloredCutoutModelCopyLayerRender(
                    this.model,
                    bubzeRenderState.texture,
                    poseStack,
                    submitNodeCollector,
                    lightCoords,
                    bubzeRenderState, bubzeRenderState.tints ? bubzeRenderState.bodyColor : -1,
                    0
            );
        }
    }
}
