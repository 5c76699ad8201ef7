/*
 * Draws the earth charge projectile as a single model with a scrolling wind-style texture. Only
 * the base entity render state is used, and nothing extra is extracted. submit queues the model
 * with a horizontal UV offset that grows with the entity's age, then calls the parent submit.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.AbstractEarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.model.EarthChargeModel;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EarthChargeRenderer extends EntityRenderer<AbstractEarthChargeEntity, EntityRenderState> {
    /**
     * Fixed texture, so every earth charge looks the same.
     */
    private static final ResourceLocation TEXTURE_LOCATION =  ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/earth_charge.png");
    private final EarthChargeModel model;

    public EarthChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EarthChargeModel(context.bakeLayer(ClientEntityRegistry.EARTH_CHARGE));
    }

    /**
     * The plain base state is enough because submit reads only its age, light and outline color.
     */
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }


    public void submit(EntityRenderState entityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,  CameraRenderState cameraRenderState) {
        // The offset wraps with % 1.0F to stay within one texture width: at age 50, 50 × 0.03 =
        // 1.5, which is used as 0.5. NO_OVERLAY means no hurt tint is applied.
        submitNodeCollector.submitModel(this.model, entityRenderState, poseStack, RenderType.breezeWind(TEXTURE_LOCATION, this.xOffset(entityRenderState.ageInTicks) % 1.0F, 0.0F), entityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, entityRenderState.outlineColor, null);
        super.submit(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);
    }

    protected float xOffset(float ageInTicks) {
        // At 0.03 per tick, the texture scrolls through one full width about every 33 ticks (1 /
        // 0.03 ≈ 33.3).
        return ageInTicks * 0.03F;
    }

    /**
     * Returns the same constant whatever entity is passed.
     */
    public ResourceLocation getTextureLocation(AbstractEarthChargeEntity entity) {
        return TEXTURE_LOCATION;
    }

}
