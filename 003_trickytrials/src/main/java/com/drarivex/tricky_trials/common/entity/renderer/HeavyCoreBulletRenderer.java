/*
 * Draws the heavy core bullet from a plain entity render state, with no extra extraction: age,
 * light and outline colour all come from the base state. Each frame the pose stack is raised a
 * little, turned about y and x by angles that follow the age, halved and flipped. The bullet model
 * is then submitted with its texture, the stack is restored, and the base renderer adds its own
 * parts.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.HeavyCoreBullet;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBulletModel;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Draws the heavy core bullet as the vanilla shulker bullet is drawn: a small cube tumbling with
 * the entity's age.
 */
public class HeavyCoreBulletRenderer extends EntityRenderer<HeavyCoreBullet, EntityRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/heavy_core_bullet.png");
    private final HeavyCoreBulletModel model;

    public HeavyCoreBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Baked once in the constructor and reused for every bullet.
        this.model = new HeavyCoreBulletModel(context.bakeLayer(ClientEntityRegistry.HEAVY_CORE_BULLET));
    }

    @Override
    public void submit(EntityRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        poseStack.pushPose();
        float age = state.ageInTicks;
        // Raises the bullet 0.15 blocks above the entity origin.
        poseStack.translate(0.0F, 0.15F, 0.0F);
        // The angle sin(age × 0.1) × 180 swings between -180 and 180 degrees; it is 0 at age 0 and
        // reaches 180 at about 15.7 ticks (π/2 ÷ 0.1).
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.sin(age * 0.1F) * 180.0F));
        // Cosine against the sine above keeps the two turns a quarter period apart; at age 0 the x
        // turn is already 180 degrees.
        poseStack.mulPose(Axis.XP.rotationDegrees(Mth.cos(age * 0.1F) * 180.0F));
        // Half size, and flipped like every entity model.
        poseStack.scale(-0.5F, -0.5F, 0.5F);
        nodeCollector.submitModel(
                this.model, state, poseStack, RenderTypes.entityCutoutNoCull(TEXTURE_LOCATION), state.lightCoords,
                OverlayTexture.NO_OVERLAY, state.outlineColor, null
        );
        // Popped before super.submit, so the base renderer draws without the tumble and scale.
        poseStack.popPose();
        super.submit(state, poseStack, nodeCollector, cameraRenderState);
    }

    @Override
    public EntityRenderState createRenderState() {
        // The renderer needs no data of its own, so the base state class is enough.
        return new EntityRenderState();
    }
}
