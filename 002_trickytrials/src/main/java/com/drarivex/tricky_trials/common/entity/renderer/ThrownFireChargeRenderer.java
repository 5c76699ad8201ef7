/*
 * Draws vanilla small fireballs with this mod's fire-charge texture scrolling across a water
 * charge model. No extra data is extracted, and only the base entity render state is used. submit
 * queues the model with an age-based UV offset, then hands off to the parent submit.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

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
import net.minecraft.world.entity.projectile.SmallFireball;

public class ThrownFireChargeRenderer extends EntityRenderer<SmallFireball, EntityRenderState> {
    /**
     * Fixed texture used for every small fireball this renderer draws.
     */
    private static final ResourceLocation TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/fire_charge.png");
    private final WaterChargeModel model;
    public ThrownFireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is a WaterChargeModel baked from the WATER_CHARGE layer, so the fireball takes
        // that shape.
        this.model = new WaterChargeModel(context.bakeLayer(ClientEntityRegistry.WATER_CHARGE));
    }

    @Override
    public void submit(EntityRenderState entityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // The horizontal offset is wrapped by % 1.0F. For example, age 70 gives 2.1, which is used
        // as about 0.1. The vertical offset stays at 0.
        submitNodeCollector.submitModel(this.model, entityRenderState, poseStack, RenderType.breezeWind(TEXTURE_LOCATION, this.xOffset(entityRenderState.ageInTicks) % 1.0F, 0.0F), entityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, entityRenderState.outlineColor, null);
        super.submit(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        // The base state is enough because only age, light and outline color are read.
        return new EntityRenderState();
    }
    protected float xOffset(float ageInTicks) {
        // At 0.03 per tick, the texture completes a scroll roughly every 33 ticks.
        return ageInTicks * 0.03F;
    }

    public ResourceLocation getTextureLocation(EntityRenderState renderState) {
        // Always returns the constant and ignores the state.
        return TEXTURE_LOCATION;
    }

}
