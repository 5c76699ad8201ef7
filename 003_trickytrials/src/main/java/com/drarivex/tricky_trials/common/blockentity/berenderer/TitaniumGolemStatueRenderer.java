/*
 * Draws a titanium golem statue block entity as a baked entity model. Four model variants are
 * baked once in the constructor, keyed by statue pose. Each frame, extractRenderState copies the
 * block's facing and pose into the render state. Then submit picks the model for that pose,
 * chooses the plain or heated texture from the block's weathering state, and queues the model
 * centred on the block.
 */
package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemStatueModel;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class TitaniumGolemStatueRenderer implements BlockEntityRenderer<TitaniumGolemStatueBlockEntity, TitaniumGolemRenderState> {

    /**
     * Filled once in the constructor with one entry per pose. submit looks models up by the pose
     * read from the block state, so any pose added to the block needs an entry here too.
     */
    private final Map<TitaniumGolemStatueBlock.Pose, TitaniumGolemStatueModel> models = new HashMap<>();


    /**
     * Bakes one layer per pose from the context's entity model set: the walk, hug and cheer layers
     * back the running, sitting and star poses.
     */
    public TitaniumGolemStatueRenderer(BlockEntityRendererProvider.Context context) {
        EntityModelSet modelSet = context.entityModelSet();
        this.models.put(
                TitaniumGolemStatueBlock.Pose.STANDING,
                new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM))
        );
        this.models.put(
                TitaniumGolemStatueBlock.Pose.RUNNING,
                new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_WALK))
        );
        this.models.put(
                TitaniumGolemStatueBlock.Pose.SITTING,
                new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_HUG))
        );
        this.models.put(
                TitaniumGolemStatueBlock.Pose.STAR,
                new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_CHEER))
        );
    }

    @Override
    public TitaniumGolemRenderState createRenderState() {
        return new TitaniumGolemRenderState();
    }

    @Override
    public void extractRenderState(TitaniumGolemStatueBlockEntity blockEntity, TitaniumGolemRenderState state, float partialTicks, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The default implementation fills the shared fields that submit later reads, including
        // the block state, light coordinates and break progress.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        // Facing and pose are copied out here because submit only sees the render state, never the
        // block entity itself.
        state.direction = blockEntity.getBlockState().getValue(TitaniumGolemStatueBlock.FACING);
        state.pose = blockEntity.getBlockState().getValue(TTBlockRegistry.TITANIUM_GOLEM_POSE);
    }

    @Override
    public void submit(TitaniumGolemRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        // The pattern match gives access to the block's weathering state. A render state holding
        // any other block draws nothing.
        if (state.blockState.getBlock() instanceof TitaniumGolemStatueBlock block) {
            // This push is matched by the pop at the end of the branch, so the translation does
            // not leak into later submissions.
            poseStack.pushPose();
            // Moves the origin to the horizontal centre of the block while keeping the model's
            // base on the block's bottom face, i.e. to block-local (0.5, 0, 0.5).
            poseStack.translate(0.5F, 0.0F, 0.5F);
            final TitaniumGolemStatueModel model = this.models.get(state.pose);
            Direction facing = state.direction;

                // Only the UNAFFECTED state uses the plain texture; every other heated state
                // shares the heated texture.
                RenderType renderType = RenderTypes.entityCutoutNoCull(
                        block.getWeatheringState() == HeatedTitanium.HeatedState.UNAFFECTED
                                ? Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem.png")
                                : Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem_heated.png")
                );
                // The facing is handed over as the model's render state, so the model orients
                // itself from that direction, with no overlay tint.
                collector.submitModel(model,
                        facing,
                        poseStack,
                        renderType,
                        state.lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        0,
                        state.breakProgress);

            poseStack.popPose();
        }
    }

    /**
     * Spans the block's full footprint and one and a half blocks upward from its lower corner. For
     * example, a statue at (10, 64, -3) is bounded by (10, 64, -3) and (11, 65.5, -2).
     */
    public AABB getRenderBoundingBox(TitaniumGolemStatueBlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        return new AABB(
                pos.getX(),     // 0
                pos.getY(),     // 0
                pos.getZ(),     // 0
                pos.getX() + 1, // 1
                pos.getY() + 1.5, // 1.5
                pos.getZ() + 1  // 1
        );
    }
}
