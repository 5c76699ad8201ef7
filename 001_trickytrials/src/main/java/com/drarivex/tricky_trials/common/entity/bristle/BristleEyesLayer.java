/*
 * Draws a second, tinted pass of a standard skeleton model over the Bristle, using a fixed eye
 * texture and the per-entity colour in renderState.eyeColour. submit decides whether to draw and
 * passes the texture and colour to two static helpers, which hand the model to the node collector
 * with a cutout render type. Because the helpers are generic over any LivingEntityRenderState,
 * other layers can reuse them with their own model, texture and colour.
 */
package com.drarivex.tricky_trials.common.entity.bristle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class BristleEyesLayer extends RenderLayer<BristleRenderState, SkeletonModel<BristleRenderState>> {
    private final EntityModel<BristleRenderState> model;

    public BristleEyesLayer(RenderLayerParent<BristleRenderState, SkeletonModel<BristleRenderState>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // The layer bakes its own skeleton model from the vanilla skeleton layer instead of using
        // the parent's model, so this pass is posed from the same render state but drawn as a
        // separate submission.
        this.model = new SkeletonModel(modelSet.bakeLayer(ModelLayers.SKELETON));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, BristleRenderState renderState, float limbSwing, float limbSwingAmount) {
        if (!renderState.isInvisible) {
            Identifier texture = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/parasite_eyes.png");
            // The colour argument tints the texture, so each entity's eyes can differ in colour
            // while sharing one texture file.
            coloredCutoutModelCopyLayerRender(this.model, texture, poseStack, submitNodeCollector, packedLight, renderState, renderState.eyeColour, 0);
        }
    }

    /**
     * Repeats the invisibility check so callers that skip it still draw nothing for invisible
     * entities.
     */
    protected static <S extends LivingEntityRenderState> void coloredCutoutModelCopyLayerRender(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, S renderState, int colour, int unused) {
        if (!renderState.isInvisible) {
            renderColoredCutoutModel(model, texture, poseStack, nodeCollector, packedLight, renderState, colour, unused);
        }
    }

    protected static <S extends LivingEntityRenderState> void renderColoredCutoutModel(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, S renderState, int colour, int unused) {
        // Uses the entity's hurt overlay with no white flash so the eyes redden along with the
        // body, passes the entity's outline colour through, and submits via the collector's
        // order(2) queue rather than the default one.
        nodeCollector.order(2).submitModel(model, renderState, poseStack, RenderTypes.entityCutout(texture), packedLight, LivingEntityRenderer.getOverlayCoords(renderState, 0.0F), colour, null, renderState.outlineColor, null);
    }
}
