/*
 * Renders the ThrownFireCharge projectile as a fire-charge model drawn with the breeze wind render
 * type, whose texture offset scrolls with the entity's age. The render state holds only base
 * entity fields, and submit draws the model before the inherited submission.
 */
package com.drarivex.tricky_trials.common.entity.fire_charge;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class FireChargeRenderer extends EntityRenderer<ThrownFireCharge, EntityRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/fire_charge.png");
    private final FireChargeModel model;

    public FireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked once per renderer from the FIRE_CHARGE layer and reused for every
        // entity.
        this.model = new FireChargeModel(context.bakeLayer(ClientEntityRegistry.FIRE_CHARGE));
    }

    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // The horizontal texture offset is age times 0.03 wrapped into [0, 1), e.g. at age 50 it
        // is 1.5 % 1 = 0.5, so the texture loops about every 33 ticks; the vertical offset stays
        // 0.
        nodeCollector.submitModel(this.model, renderState, poseStack, RenderTypes.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F), renderState.lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor, null);
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    protected float xOffset(float ageInTicks) {
        // Overridable so a subclass can change the scroll speed.
        return ageInTicks * 0.03F;
    }

    public Identifier getTextureLocation(EntityRenderState renderState) {
        return TEXTURE_LOCATION;
    }
}
