/*
 * Draws a second bubze model, baked from the algae model layer, over the entity using the state's
 * algae texture. It is skipped when the entity is invisible. When the state has tints enabled, the
 * layer is coloured with algeaColor; otherwise it is drawn untinted.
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

public class BubzeAlgeaLayer extends RenderLayer<BubzeRenderState, BubzeModel> {
    /**
     * Holds this layer's own model instance, separate from the parent renderer's model. The
     * copy-layer render uses it to redraw the geometry with the algae texture.
     */
    private final EntityModel<BubzeRenderState> model;

    public BubzeAlgeaLayer(RenderLayerParent<BubzeRenderState, BubzeModel> renderLayerParent, EntityModelSet entityModelSet) {
        super(renderLayerParent);
        this.model = new BubzeModel(entityModelSet.bakeLayer(ClientEntityRegistry.BUBZE_ALGEA));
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
        // Invisible bubzes draw nothing here.
        if (!bubzeRenderState.isInvisible) {
            // A colour of -1 means white, which leaves the texture as it is. For example, with
            // tints false the algae draws in its texture colours whatever algeaColor holds.
            coloredCutoutModelCopyLayerRender(
                    this.model,
                    bubzeRenderState.Algeatexture,
                    poseStack,
                    submitNodeCollector,
                    lightCoords,
                    bubzeRenderState, bubzeRenderState.tints ? bubzeRenderState.algeaColor : -1,
                    0
            );
        }
    }
}
