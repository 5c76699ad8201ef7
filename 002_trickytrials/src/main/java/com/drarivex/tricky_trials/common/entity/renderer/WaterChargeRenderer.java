/*
 * Draws the water charge projectile as its baked model with a scrolling wind-style texture. The
 * constructor bakes the model once from the WATER_CHARGE layer. On each call, submit hands that
 * model to the node collector with a breezeWind render type whose horizontal texture offset grows
 * with the entity's age, then lets the base renderer submit its own parts. Only the plain
 * EntityRenderState is used, so the renderer reads just its base fields: age, light and outline
 * colour.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.AbstractWaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.model.WaterChargeModel;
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

public class WaterChargeRenderer extends EntityRenderer<AbstractWaterChargeEntity, EntityRenderState> {
    private static final ResourceLocation TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/water_charge.png");
    private final WaterChargeModel model;

    public WaterChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new WaterChargeModel(context.bakeLayer(ClientEntityRegistry.WATER_CHARGE));
    }

    @Override
    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // The offset wraps into 0 to 1 so the UV shift stays small as age grows. At ageInTicks 40,
        // xOffset gives 1.2 and the remainder is 0.2, so the pattern repeats about every 33.3
        // ticks.
        nodeCollector.submitModel(
                    this.model,
                    renderState,
                    poseStack,
                    RenderType.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F),
                    renderState.lightCoords,
                    OverlayTexture.NO_OVERLAY,
                    renderState.outlineColor,
                    null
            );
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    /**
     * This is protected so a subclass can change the scroll speed, which here is 0.03 texture
     * widths per tick.
     */
    protected float xOffset(float ageInTicks) {
        return ageInTicks * 0.03F;
    }

    public ResourceLocation getTextureLocation(EntityRenderState renderState) {
        return TEXTURE_LOCATION;
    }
}
