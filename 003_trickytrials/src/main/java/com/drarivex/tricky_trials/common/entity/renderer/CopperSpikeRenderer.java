/*
 * Renders the copper spike entity. extractRenderState copies the spike's yaw and its animation
 * progress at the partial tick into a reused state, and submit reads only that state. When the
 * progress is nonzero, submit rotates, flips and lifts the pose stack, submits the spike model
 * with its texture, restores the stack and then lets the base renderer submit its own parts.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.CopperSpikeEntity;
import com.drarivex.tricky_trials.common.entity.model.CopperSpikeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.CopperSpikeRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/**
 * Draws the copper spike the way vanilla draws evoker fangs: turned to the spike's yaw and
 * nothing at all before its animation has begun.
 */
public class CopperSpikeRenderer extends EntityRenderer<CopperSpikeEntity, CopperSpikeRenderState> {
    /**
     * Drawn with a no-cull cutout type, so transparent texels are cut away and both faces of each
     * box show.
     */
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_spike.png");
    private final CopperSpikeModel model;

    public CopperSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The layer is baked once here, and this one model is reused for every spike the renderer
        // draws.
        this.model = new CopperSpikeModel(context.bakeLayer(ClientEntityRegistry.COPPER_SPIKE));
    }

    @Override
    public void submit(CopperSpikeRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // A progress of 0 means the spike is still waiting out its delay.
        if (state.biteProgress != 0.0F) {
            poseStack.pushPose();
            // Yaw is in degrees; a yRot of 90 gives no turn, and a yRot of 0 gives a quarter turn.
            poseStack.mulPose(Axis.YP.rotationDegrees(90.0F - state.yRot));
            // Entity models are built upside down with the ground at y 24 (1.5 blocks).
            poseStack.scale(-1.0F, -1.0F, 1.0F);
            // A model vertex at y 24 (1.5 blocks) lands at 1.5 - 1.501 = -0.001, which the flip
            // turns into 0.001 above the entity's feet.
            poseStack.translate(0.0F, -1.501F, 0.0F);
            nodeCollector.submitModel(
                    this.model, state, poseStack, RenderTypes.entityCutoutNoCull(TEXTURE_LOCATION), state.lightCoords,
                    OverlayTexture.NO_OVERLAY, state.outlineColor, null
            );
            // Popped before super.submit, so the base renderer works without the spike's rotation
            // and flip.
            poseStack.popPose();
            // Called only inside the check, so while the progress is 0 the base renderer submits
            // nothing either.
            super.submit(state, poseStack, nodeCollector, cameraRenderState);
        }
    }

    @Override
    public CopperSpikeRenderState createRenderState() {
        return new CopperSpikeRenderState();
    }

    @Override
    public void extractRenderState(CopperSpikeEntity entity, CopperSpikeRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.yRot = entity.getYRot();
        // The partial tick makes the progress smooth between ticks; submit treats exactly 0 as not
        // yet started.
        reusedState.biteProgress = entity.getAnimationProgress(partialTick);
    }
}
