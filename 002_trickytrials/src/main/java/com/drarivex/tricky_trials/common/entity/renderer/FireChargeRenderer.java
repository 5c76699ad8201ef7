/*
 * Draws the mod's thrown fire charge as one model with a scrolling wind-style texture. No extra
 * data is extracted, and only the base entity render state is used. submit queues the model with a
 * UV offset derived from the entity's age, then lets the parent submit run.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import com.drarivex.tricky_trials.common.entity.model.FireChargeModel;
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

public class FireChargeRenderer extends EntityRenderer<ThrownFireCharge, EntityRenderState> {
    /**
     * Single fixed fire-charge texture shared by every instance.
     */
    private static final ResourceLocation TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/fire_charge.png");
    private final FireChargeModel model;

    public FireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked from the EARTH_CHARGE layer, so it takes that layer's geometry.
        this.model = new FireChargeModel(context.bakeLayer(ClientEntityRegistry.EARTH_CHARGE));
    }

    /**
     * The base state suffices because only age, light and outline color are read when drawing.
     */
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }


    public void submit(EntityRenderState entityRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,  CameraRenderState cameraRenderState) {
        // Wrapping at 1.0 keeps the scroll inside one texture width. For example, age 40 gives
        // 1.2, which becomes about 0.2. No hurt overlay is applied.
        submitNodeCollector.submitModel(this.model, entityRenderState, poseStack, RenderType.breezeWind(TEXTURE_LOCATION, this.xOffset(entityRenderState.ageInTicks) % 1.0F, 0.0F), entityRenderState.lightCoords, OverlayTexture.NO_OVERLAY, entityRenderState.outlineColor, null);
        super.submit(entityRenderState, poseStack, submitNodeCollector, cameraRenderState);
    }

    protected float xOffset(float ageInTicks) {
        // The offset is linear in age at 0.03 per tick, so one full scroll takes about 33 ticks.
        return ageInTicks * 0.03F;
    }

    public ResourceLocation getTextureLocation(EntityRenderState renderState) {
        // Ignores the state and always returns the constant.
        return TEXTURE_LOCATION;
    }

}
