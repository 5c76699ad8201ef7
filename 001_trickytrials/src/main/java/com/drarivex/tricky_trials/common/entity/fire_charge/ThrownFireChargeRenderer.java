/*
 * Renders vanilla small fireballs with this mod's fire-charge model and texture, using the breeze
 * wind render type with an age-driven scrolling texture. The render state carries only base entity
 * fields such as age, light and outline colour, and submit draws the model before the inherited
 * submission.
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
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;

public class ThrownFireChargeRenderer extends EntityRenderer<SmallFireball, EntityRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/projectile/fire_charge.png");
    private final FireChargeModel model;

    public ThrownFireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Bakes the same FIRE_CHARGE layer as FireChargeRenderer, so both projectiles share
        // geometry.
        this.model = new FireChargeModel(context.bakeLayer(ClientEntityRegistry.FIRE_CHARGE));
    }

    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // Texture offset is age times 0.03 modulo 1, e.g. age 40 gives 1.2 % 1 = 0.2, keeping it
        // within one repeat of the texture; no hurt overlay is applied.
        nodeCollector.submitModel(this.model, renderState, poseStack, RenderTypes.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F), renderState.lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor, null);
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    public EntityRenderState createRenderState() {
        // No fireball-specific fields are extracted, so the base state is enough for this
        // renderer.
        return new EntityRenderState();
    }

    protected float xOffset(float ageInTicks) {
        // Sets the scroll rate: 0.03 of the texture width per tick, so one full cycle takes about
        // 33 ticks.
        return ageInTicks * 0.03F;
    }

    public Identifier getTextureLocation(EntityRenderState renderState) {
        return TEXTURE_LOCATION;
    }
}
