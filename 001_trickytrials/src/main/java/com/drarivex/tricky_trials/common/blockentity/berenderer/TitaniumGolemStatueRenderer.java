/*
 * Draws the titanium golem statue as one of four baked golem models. The model is chosen by the
 * block's pose property, turned by its facing and textured by its heat stage. extractRenderState
 * copies these values from the block state into a TitaniumGolemRenderState each frame, and submit
 * reads only that state. Per-direction transforms are built once into a static enum map, and the
 * pose models are baked in the constructor.
 */
package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemStatueModel;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.math.Transformation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.util.Util;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class TitaniumGolemStatueRenderer implements BlockEntityRenderer<TitaniumGolemStatueBlockEntity, TitaniumGolemRenderState> {
    /**
     * Each direction's transform is computed once at class load; modelTransformation only looks it
     * up.
     */
    private static final Map<Direction, Transformation> TRANSFORMATIONS = Util.makeEnumMap(Direction.class, TitaniumGolemStatueRenderer::createModelTransformation);
    /**
     * Keyed by pose; submit fetches the model with the render state's pose, so each pose that can
     * be drawn needs an entry here.
     */
    private final Map<TitaniumGolemStatueBlock.Pose, TitaniumGolemStatueModel> models = new HashMap<>();

    /**
     * Bakes one model per pose from its own layer: the walk, hug and cheer layers back the
     * running, sitting and star poses.
     */
    public TitaniumGolemStatueRenderer(BlockEntityRendererProvider.Context context) {
        EntityModelSet modelSet = context.entityModelSet();
        this.models.put(TitaniumGolemStatueBlock.Pose.STANDING, new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM)));
        this.models.put(TitaniumGolemStatueBlock.Pose.RUNNING, new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_WALK)));
        this.models.put(TitaniumGolemStatueBlock.Pose.SITTING, new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_HUG)));
        this.models.put(TitaniumGolemStatueBlock.Pose.STAR, new TitaniumGolemStatueModel(modelSet.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM_CHEER)));
    }

    @Override
    public TitaniumGolemRenderState createRenderState() {
        return new TitaniumGolemRenderState();
    }

    @Override
    public void extractRenderState(TitaniumGolemStatueBlockEntity blockEntity, TitaniumGolemRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The base call fills the shared fields, including the light coordinates and crumbling
        // overlay that submit passes on.
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        renderState.direction = blockEntity.getBlockState().getValue(TitaniumGolemStatueBlock.FACING);
        renderState.pose = blockEntity.getBlockState().getValue(TTBlockRegistry.TITANIUM_GOLEM_POSE);
        renderState.blockState = blockEntity.getBlockState();
        Block block = blockEntity.getBlockState().getBlock();
        // Only a statue block reports a heat stage; any other block falls back to the unheated
        // look.
        if (block instanceof TitaniumGolemStatueBlock golemBlock) {
            renderState.stage = golemBlock.getWeatheringState();
        } else {
            renderState.stage = HeatedTitanium.HeatedState.UNAFFECTED;
        }
    }

    @Override
    public void submit(TitaniumGolemRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Push and pop bracket the transform so it does not leak into whatever is drawn next with
        // the same stack.
        poseStack.pushPose();
        poseStack.mulPose(modelTransformation(state.direction));
        TitaniumGolemStatueModel model = this.models.get(state.pose);
        // Any stage other than UNAFFECTED selects the heated texture, so all heated stages share
        // one look.
        RenderType renderType = RenderTypes.entityCutout(state.stage == HeatedTitanium.HeatedState.UNAFFECTED ? Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem.png") : Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem_heated.png"));
        // No hurt overlay is applied; passing the break progress lets the crumbling overlay draw
        // over the model.
        submitNodeCollector.submitModel(model, Unit.INSTANCE, poseStack, renderType, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, state.breakProgress);
        poseStack.popPose();
    }

    public static Transformation modelTransformation(Direction facing) {
        return TRANSFORMATIONS.get(facing);
    }

    private static Transformation createModelTransformation(Direction entityDirection) {
        // Moves the origin to the block's horizontal centre and 1.5 blocks up, rolls the model
        // 180° about Z, then yaws it by the opposite direction's Y rotation; a statue facing north
        // gets south's rotation, which is 0, so no yaw is added.
        return new Transformation((new Matrix4f()).translation(0.5F, 1.5F, 0.5F).rotate(Axis.ZP.rotationDegrees(180.0F)).rotate(Axis.YP.rotationDegrees(entityDirection.getOpposite().toYRot())));
    }

    @Override
    public AABB getRenderBoundingBox(TitaniumGolemStatueBlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        // Culling uses a box one block wide and 1.5 blocks tall, matching the 1.5-block lift the
        // model transform starts from.
        return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1.5, pos.getZ() + 1);
    }
}
