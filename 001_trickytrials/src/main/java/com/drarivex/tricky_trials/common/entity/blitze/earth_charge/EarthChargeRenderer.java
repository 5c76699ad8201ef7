/*
 * Client renderer that draws the earth charge projectile with a single baked model and a fixed
 * texture. Its render state carries only the base entity data. Each frame submit raises the model
 * slightly, submits it with the state's light and outline colour, restores the pose, and then runs
 * the base submit.
 */
package com.drarivex.tricky_trials.common.entity.blitze.earth_charge;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class EarthChargeRenderer extends EntityRenderer<AbstractEarthChargeEntity, EntityRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/earth_charge.png");
    private final EarthChargeModel model;

    public EarthChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EarthChargeModel(context.bakeLayer(ClientEntityRegistry.EARTH_CHARGE));
    }

    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // Push and pop keep the 0.15 lift limited to the model, so whatever super.submit draws is
        // not offset.
        poseStack.pushPose();
        poseStack.translate(0.0F, 0.15F, 0.0F);
        // NO_OVERLAY means no hurt tint or overlay texture is applied to the projectile.
        nodeCollector.submitModel(this.model, renderState, poseStack, this.model.renderType(TEXTURE_LOCATION), renderState.lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor, null);
        poseStack.popPose();
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    /**
     * Adds nothing to the base extraction; the plain EntityRenderState already holds everything
     * submit reads.
     */
    public void extractRenderState(AbstractEarthChargeEntity entity, EntityRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
    }
}
