/*
 * Draws the earth charge projectile as a single baked model with one fixed texture that scrolls
 * sideways as the projectile ages. No entity fields are extracted, so the plain entity render
 * state is enough. Submit queues the model with the scroll offset for the current age and then
 * calls the base submit.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.AbstractEarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.model.EarthChargeModel;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class EarthChargeRenderer extends EntityRenderer<AbstractEarthChargeEntity, EntityRenderState> {
    /**
     * Every earth charge shares this one texture, and no variant is consulted.
     */
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/projectile/earth_charge.png");

    private final EarthChargeModel model;
    public EarthChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EarthChargeModel(context.bakeLayer(ClientEntityRegistry.EARTH_CHARGE));
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    /**
     * For example, at ageInTicks 50 the offset is 50 × 0.03 = 1.5, and % 1.0F wraps it to 0.5. The
     * scroll therefore repeats about every 33 ticks and stays in [0, 1) for non-negative ages. No
     * overlay is applied, and light and outline colour come from the state.
     */
    @Override
    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {

        nodeCollector.submitModel(
                this.model, renderState, poseStack, RenderTypes.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F), renderState.lightCoords,
                OverlayTexture.NO_OVERLAY, renderState.outlineColor, null
        );
        // The base submit still runs after the model is queued, so the inherited entity rendering
        // also happens.
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    // Horizontal texture scroll, growing with the entity's age
    protected float xOffset(float ageInTicks) {
        return ageInTicks * 0.03F;
    }
    /**
     * Returns the same constant for any entity passed in.
     */
    public Identifier getTextureLocation(AbstractEarthChargeEntity entity) {
        return TEXTURE_LOCATION;
    }
}
