/*
 * Draws water charge projectiles on the client. The constructor builds the model once from the
 * baked layer. Extraction fills a plain render state from the entity, and submit queues that model
 * raised and shrunk before passing control to the base renderer.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze.water_charge;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class WaterChargeRenderer extends EntityRenderer<AbstractWaterChargeEntity, EntityRenderState> {

    /**
     * Points at the water charge texture in the tricky_trials namespace.
     */
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/water_charge.png");

    private final WaterChargeModel model;

    public WaterChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new WaterChargeModel(context.bakeLayer(ClientEntityRegistry.WATER_CHARGE));
    }

    @Override
    public void submit(EntityRenderState entityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // The push/pop pair keeps the lift and scale local to the model, so super.submit receives
        // the stack unchanged.
        poseStack.pushPose();
        // Translating before scaling keeps the 0.15 lift in unscaled units; the model itself is
        // then drawn at 60% size.
        poseStack.translate(0f, 0.15f, 0f);
        poseStack.scale(0.6f, 0.6f, 0.6f);
        // Light and outline come from the extracted state, and NO_OVERLAY means no overlay tint is
        // applied.
        submitNodeCollector.submitModel(this.model, entityRenderState, poseStack, this.model.renderType(TEXTURE_LOCATION), entityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, entityRenderState.outlineColor, null);
        poseStack.popPose();
        super.submit(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        // The renderer needs no extra per-frame fields, so the base state type is enough.
        return new EntityRenderState();
    }

    @Override
    public void extractRenderState(AbstractWaterChargeEntity entity, EntityRenderState entityRenderState, float partialTick) {
        // Only the base fields are copied; the entity adds nothing of its own.
        super.extractRenderState(entity, entityRenderState, partialTick);
    }
}
