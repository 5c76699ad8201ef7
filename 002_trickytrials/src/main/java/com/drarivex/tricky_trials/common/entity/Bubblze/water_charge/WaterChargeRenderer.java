/*
 * Draws the water charge projectile on the client. The constructor builds the model once from its
 * baked layer. Each frame, submit shifts and shrinks that model and sends it with the light and
 * outline values that the base class extracted into a plain EntityRenderState.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze.water_charge;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class WaterChargeRenderer extends EntityRenderer<AbstractWaterChargeEntity, EntityRenderState> {

    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/water_charge.png");

    private final WaterChargeModel model;

    public WaterChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new WaterChargeModel(context.bakeLayer(ClientEntityRegistry.WATER_CHARGE));
    }

    @Override
    public void submit(EntityRenderState entityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // Push and pop bracket the translate and scale, so the stack is back in its prior state
        // before the base class submits its own parts.
        poseStack.pushPose();
        // Translating before scaling keeps the 0.15 lift in unscaled units, while the 0.6 scale
        // shrinks the model around the lifted origin.
        poseStack.translate(0.0F, 0.15F, 0.0F);
        poseStack.scale(0.6f, 0.6f, 0.6f);
        // Light and outline come from the render state filled for this frame, and NO_OVERLAY
        // applies no overlay tint.
        submitNodeCollector.submitModel(model, entityRenderState, poseStack, model.renderType(TEXTURE_LOCATION), entityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, entityRenderState.outlineColor, null);
        poseStack.popPose();
        super.submit(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        // A plain EntityRenderState is enough because this renderer reads only base fields.
        return new EntityRenderState();
    }

    @Override
    public void extractRenderState(AbstractWaterChargeEntity entity, EntityRenderState entityRenderState, float partialTick) {
        // Only the base fields are filled, and no charge-specific data is copied.
        super.extractRenderState(entity, entityRenderState, partialTick);
    }
}
