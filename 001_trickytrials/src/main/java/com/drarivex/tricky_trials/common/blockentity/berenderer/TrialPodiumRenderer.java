/*
 * Renders the item held by a trial podium as a slowly spinning, scaled-down item floating above
 * the block. extractRenderState resolves the held item's model into the render state each frame,
 * and submit draws it only when that resolved item is not empty.
 */
package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.common.blockentity.TrialPodiumBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class TrialPodiumRenderer implements BlockEntityRenderer<TrialPodiumBlockEntity, TrailPodiumRenderState> {
    private final ItemModelResolver itemModelResolver;

    public TrialPodiumRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public TrailPodiumRenderState createRenderState() {
        return new TrailPodiumRenderState();
    }

    @Override
    public void extractRenderState(TrialPodiumBlockEntity blockEntity, TrailPodiumRenderState renderState, float partialTick, Vec3 cameraPosition, @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        // Resolves the top item in the FIXED display context, with no holding entity and seed 0;
        // an empty held item yields an empty display that submit skips.
        this.itemModelResolver.updateForTopItem(renderState.displayItem, blockEntity.getTheItem(), ItemDisplayContext.FIXED, blockEntity.getLevel(), null, 0);
    }

    @Override
    public void submit(TrailPodiumRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        if (!renderState.displayItem.isEmpty()) {
            poseStack.pushPose();
            // Centres the item horizontally and lifts it 1.2 blocks above the block's base.
            poseStack.translate(0.5F, 1.2F, 0.5F);
            // Spin follows wall-clock time, not the game tick: milliseconds divided by 50 give one
            // degree per 50 ms, so a full turn takes 18 seconds.
            poseStack.mulPose(Axis.YP.rotationDegrees((float) (System.currentTimeMillis() / 50.0 % 360.0)));
            poseStack.scale(0.575F, 0.575F, 0.575F);
            renderState.displayItem.submit(poseStack, submitNodeCollector, renderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }

    }
}
