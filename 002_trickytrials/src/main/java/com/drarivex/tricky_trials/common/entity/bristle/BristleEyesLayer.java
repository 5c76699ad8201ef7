/*
 * Draws an eye texture over the skeleton-shaped mob, tinted with the colour the renderer stored in
 * the render state. submit returns early for invisible mobs, then passes work to static helpers
 * that queue the model with its texture, light, overlay and colour in one submission.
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
        // A separate skeleton model, baked from the vanilla skeleton layer, is used only for
        // drawing the eye texture.
        this.model = new SkeletonModel(modelSet.bakeLayer(ModelLayers.SKELETON));

    }

    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, BristleRenderState renderState, float yRot, float xRot) {
        if (!renderState.isInvisible) {


            // eyeColour is set every frame by the renderer; -1 is opaque white, which leaves the
            // texture untinted.
            coloredCutoutModelCopyLayerRender(this.model, Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/skeleton/parasite_eyes.png"), poseStack, submitNodeCollector, packedLight, renderState, renderState.eyeColour, 0);
        }
    }


    protected static <S extends LivingEntityRenderState> void coloredCutoutModelCopyLayerRender(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, S renderState, int colour, int order) {
        if (!renderState.isInvisible) {
            renderColoredCutoutModel(model, texture, poseStack, submitNodeCollector, packedLight, renderState, colour, order);
        }

    }

    // Submits the model with the given texture, tinted with the given colour
    protected static <S extends LivingEntityRenderState> void renderColoredCutoutModel(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, S renderState, int colour, int order) {
        // entityCutoutNoCull discards transparent pixels and draws back faces, so only the opaque
        // eye pixels show. The overlay comes from the render state with no white flash, so the
        // hurt tint still applies.
        submitNodeCollector.order(2).submitModel(model, renderState, poseStack, RenderTypes.entityCutoutNoCull(texture), packedLight, LivingEntityRenderer.getOverlayCoords(renderState, 0.0F), colour, null, renderState.outlineColor, null);

    }

}
