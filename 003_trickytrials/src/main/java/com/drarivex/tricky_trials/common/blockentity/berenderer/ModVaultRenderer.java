package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Draws the item a vault is showing, spinning inside the block as in the vanilla vault. Nothing is
 * drawn while the shared data holds no display item.
 */
public class ModVaultRenderer implements BlockEntityRenderer<ModVaultBlockentity, ModVaultRenderer.ModVaultRenderState> {
    private final ItemModelResolver itemModelResolver;

    public ModVaultRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public ModVaultRenderState createRenderState() {
        return new ModVaultRenderState();
    }

    @Override
    public void extractRenderState(ModVaultBlockentity blockEntity, ModVaultRenderState renderState, float partialTick, Vec3 cameraPosition, @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        // The base call fills the light value that submit passes on to the item.
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        // An empty display item leaves displayItem empty, and submit then draws nothing.
        this.itemModelResolver.updateForTopItem(renderState.displayItem, blockEntity.getSharedData().getDisplayItem(), ItemDisplayContext.GROUND, blockEntity.getLevel(), null, 0);
        // The client data turns the item a little every tick; blend the last two angles.
        renderState.spin = Mth.rotLerp(partialTick, blockEntity.getClientData().previousSpin(), blockEntity.getClientData().currentSpin());
    }

    @Override
    public void submit(ModVaultRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        if (!renderState.displayItem.isEmpty()) {
            // Pushed and popped around the item, so the offset and turn do not reach later
            // renderers.
            poseStack.pushPose();
            // Block centre, 0.4 above the bottom.
            poseStack.translate(0.5F, 0.4F, 0.5F);
            // Turned about Y after moving to the centre, so the item spins in place.
            poseStack.mulPose(Axis.YP.rotationDegrees(renderState.spin));
            renderState.displayItem.submit(poseStack, submitNodeCollector, renderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }

    /**
     * The vault's display item and its spin angle in degrees for one frame.
     */
    public static class ModVaultRenderState extends BlockEntityRenderState {
        public final ItemStackRenderState displayItem = new ItemStackRenderState();
        public float spin;
    }
}
