/*
 * Draws this mod's thrown fire charge as one baked model whose fixed texture scrolls horizontally
 * with the projectile's age. Because nothing entity-specific is needed, the plain entity render
 * state is created and reused. Submit queues the model with the current scroll offset and then
 * defers to the base renderer.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import com.drarivex.tricky_trials.common.entity.model.FireChargeModel;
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

public class FireChargeRenderer extends EntityRenderer<ThrownFireCharge, EntityRenderState>{
    /**
     * A single texture shared by every fire charge.
     */
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/projectile/fire_charge.png");

    private final FireChargeModel model;
    public FireChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new FireChargeModel(context.bakeLayer(ClientEntityRegistry.FIRE_CHARGE));
    }



    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    /**
     * For example, at ageInTicks 40 the offset is 40 × 0.03 = 1.2, and % 1.0F leaves 0.2. The
     * vertical offset stays at 0, so the texture only slides sideways. The light level and outline
     * colour come from the state, and no damage overlay is used.
     */
    @Override
    public void submit(EntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {

        nodeCollector.submitModel(
                this.model, renderState, poseStack, RenderTypes.breezeWind(TEXTURE_LOCATION, this.xOffset(renderState.ageInTicks) % 1.0F, 0.0F), renderState.lightCoords,
                OverlayTexture.NO_OVERLAY, renderState.outlineColor, null
        );
        super.submit(renderState, poseStack, nodeCollector, cameraRenderState);
    }

    // Horizontal texture scroll, growing with the entity's age
    protected float xOffset(float ageInTicks) {
        return ageInTicks * 0.03F;
    }
    /**
     * The state argument is ignored and the constant is always returned.
     */
    public Identifier getTextureLocation(EntityRenderState state) {
        return TEXTURE_LOCATION;
    }
}
