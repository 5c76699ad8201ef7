/*
 * Draws a redstone ore block, a deepslate redstone ore block, or both on adult stealth mobs,
 * following flags in the render state. Each block gets the same transform: a fixed offset, a scale
 * chosen by RedstoneCount, and a second offset. All of it sits inside a push/pop pair, so the
 * parent pose is left unchanged. renderOreBlock then chooses between a full block draw and an
 * outline-only draw, which is used when the mob is invisible but glowing.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.StealthModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.StealthRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Renders the redstone ore blocks a stealth wears.
 */
@OnlyIn(Dist.CLIENT)
public class StealthRedstoneOreLayer extends RenderLayer<StealthRenderState, StealthModel> {
    /**
     * The block dispatcher from the renderer context, used both to look up block models and to
     * draw full blocks.
     */
    private final BlockRenderDispatcher blockRenderer;

    public StealthRedstoneOreLayer(
            RenderLayerParent<StealthRenderState, StealthModel> renderLayerParent,
            BlockRenderDispatcher blockRenderer)
    {
        super(renderLayerParent);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void render(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            StealthRenderState renderState,
            float yRot,
            float xRot)
    {
        //baby dont wear redstone
        // Very simple. Is there redstone? Render it.

        if (!renderState.isBaby && renderState.hasRedstone) {
            // An invisible mob still shows its block while it is glowing, so the outline pass has
            // something to draw.
            boolean visible = !renderState.isInvisible || renderState.appearsGlowing;
            if (visible) {
                BlockState oreState = Blocks.REDSTONE_ORE.defaultBlockState();
                // Overlay coordinates come from the living entity state, so the block takes the
                // same hurt tint as the body; 0.0F is the white flash amount.
                int overlayCoords = LivingEntityRenderer.getOverlayCoords(renderState, 0.0F);
                BlockStateModel blockModel = this.blockRenderer.getBlockModel(oreState);

                poseStack.pushPose();
                poseStack.translate(0.13F, -0.01F, 0.5f);
                // A count of exactly 64 gives full size and any other count gives 0.4; the
                // negative x and y values flip the block. Example: a count of 64 scales by (-1,
                // -1, 1), and a count of 63 scales by (-0.4, -0.4, 0.4).
                poseStack.scale(renderState.RedstoneCount == 64 ? -1f : -0.4f, renderState.RedstoneCount == 64 ? -1f : -0.4f, renderState.RedstoneCount == 64 ? 1f : 0.4f);
                // Applied after scaling, so the offset is in scaled units: with a y scale of -0.4,
                // the -2.8 step becomes +1.12 in the frame before scaling.
                poseStack.translate(-0.16f, -2.8F, -1.6f);
                // The outline flag is true only when the mob is both invisible and glowing; a
                // visible mob that glows still gets a full block.
                renderOreBlock(poseStack, bufferSource, packedLight, renderState.appearsGlowing && renderState.isInvisible, oreState, overlayCoords, blockModel);
                poseStack.popPose();
            }
        }

        // Checked separately from the first block, so when both flags are set the two blocks are
        // drawn with the same transform and overlap.
        if (!renderState.isBaby && renderState.hasDeepslateRedstone) {
            boolean visible = !renderState.isInvisible || renderState.appearsGlowing;
            if (visible) {
                BlockState oreState = Blocks.DEEPSLATE_REDSTONE_ORE.defaultBlockState();
                int overlayCoords = LivingEntityRenderer.getOverlayCoords(renderState, 0.0F);
                BlockStateModel blockModel = this.blockRenderer.getBlockModel(oreState);

                poseStack.pushPose();
                poseStack.translate(0.13F, -0.01F, 0.5f);
                poseStack.scale(renderState.RedstoneCount == 64 ? -1f : -0.4f, renderState.RedstoneCount == 64 ? -1f : -0.4f, renderState.RedstoneCount == 64 ? 1f : 0.4f);
                poseStack.translate(-0.16f, -2.8F, -1.6f);
                renderOreBlock(poseStack, bufferSource, packedLight, renderState.appearsGlowing && renderState.isInvisible, oreState, overlayCoords, blockModel);
                poseStack.popPose();
            }
        }
    }

    // Draws the block as an outline when glowing while invisible, otherwise as a normal block
    private void renderOreBlock(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            boolean outlineOnly,
            BlockState blockState,
            int overlayCoords,
            BlockStateModel blockStateModel
    ) {
        // The outline path draws the model straight into the outline buffer over the block atlas
        // and does not use blockState; the normal path goes through the dispatcher instead.
        if (outlineOnly) {
            ModelBlockRenderer.renderModel(
                    poseStack.last(), bufferSource.getBuffer(RenderType.outline(TextureAtlas.LOCATION_BLOCKS)), blockStateModel, 0.0F, 0.0F, 0.0F, packedLight, overlayCoords
            );
        } else {
            this.blockRenderer.renderSingleBlock(blockState, poseStack, bufferSource, packedLight, overlayCoords);
        }
    }
}
