/*
 * Draws the water charge projectile with the breeze wind render type. The texture offset grows
 * with the entity's age, which makes the texture scroll sideways. The model is baked once in the
 * constructor and reused every frame. The plain entity render state is enough, because only age,
 * light and outline color are read from it.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.AbstractWaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.model.WaterChargeModel;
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

public class WaterChargeRenderer extends EntityRenderer<AbstractWaterChargeEntity, EntityRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/water_charge.png");
    private final WaterChargeModel model;

    public WaterChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new WaterChargeModel(context.bakeLayer(ClientEntityRegistry.WATER_CHARGE));
    }

    @Override
    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // The offset is taken modulo 1 so it stays within one texture width; at age 50 ticks,
        // xOffset gives 1.5 and the offset used is 0.5.
        nodeCollector.submitModel(this.model, renderState, poseStack, RenderTypes.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F), renderState.lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor, null);
        // The base renderer's own submission runs after the model has been queued.
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    /**
     * Scroll speed of 0.03 texture widths per tick, so one full cycle takes about 33 ticks.
     */
    protected float xOffset(float ageInTicks) {
        return ageInTicks * 0.03F;
    }

    public Identifier getTextureLocation(EntityRenderState renderState) {
        return TEXTURE_LOCATION;
    }
}
