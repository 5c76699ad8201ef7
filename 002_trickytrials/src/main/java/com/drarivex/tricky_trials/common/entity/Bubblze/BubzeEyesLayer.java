/*
 * Draws the fixed eyes texture as an extra layer using the eyes render type, over a model baked
 * from the BUBZE layer. The tint is the state's bodyColor when the variant's eyes tint flag is
 * set, and -1 otherwise.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class BubzeEyesLayer extends RenderLayer<BubzeRenderState, BubzeModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_eyes.png");
    /**
     * This layer's own model instance, baked once when the layer is built.
     */
    private final EntityModel<BubzeRenderState> model;

    public BubzeEyesLayer(RenderLayerParent<BubzeRenderState, BubzeModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new BubzeModel(modelSet.bakeLayer(ClientEntityRegistry.BUBZE));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, BubzeRenderState bubzeRenderState, float yRot, float xRot) {
        // Invisible mobs skip the layer. A tint of -1 has every bit set (opaque white), so the
        // texture keeps its own colours.
        if (!bubzeRenderState.isInvisible) {
            coloredCutoutModelCopyLayerRender(this.model, TEXTURE, poseStack, submitNodeCollector, packedLight, bubzeRenderState,
                    bubzeRenderState.Eyestints ? bubzeRenderState.bodyColor : -1, 0);
        }
    }


    /**
     * Checks invisibility again, then hands off to renderColoredCutoutModel with the same
     * arguments.
     */
    protected static <S extends LivingEntityRenderState> void coloredCutoutModelCopyLayerRender(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, S state, int tintColor, int order) {
        if (!state.isInvisible) {
            renderColoredCutoutModel(model, texture, poseStack, submitNodeCollector, packedLight, state, tintColor, order);
        }
    }

    protected static <S extends LivingEntityRenderState> void renderColoredCutoutModel(Model<? super S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, S state, int tintColor, int order) {
        // Submits at order 2 with the eyes render type, packedLight, the state's overlay
        // coordinates and its outline colour.
        submitNodeCollector.order(2)
                .submitModel(
                        model, state, poseStack, RenderTypes.eyes(texture), packedLight, LivingEntityRenderer.getOverlayCoords(state, 0.0F), tintColor, null, state.outlineColor, null
                );
    }

}
