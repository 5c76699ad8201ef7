// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.joml.Matrix4f;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nothing is drawn: every submission is recorded in a plain list, in the order it arrives, with
 * a copy of the pose matrix at that moment (and, for a model, the order number it was submitted
 * under: 0 unless it came through order(n)). A submitted model is posed for its state first, as
 * the game does before drawing it, so its parts can be read right after the call.
 */
public class SubmitNodeCollector implements OrderedSubmitNodeCollector {
    public final List<SubmittedModel> models = new ArrayList<>();
    public final List<SubmittedItem> items = new ArrayList<>();
    public final List<SubmittedBlock> blocks = new ArrayList<>();

    /** A collector whose submissions are recorded here under the given order number. */
    public OrderedSubmitNodeCollector order(int order) {
        return new Ordered(order);
    }

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        this.order(0).submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, outlineColor, crumblingOverlay);
    }

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        this.order(0).submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, tintColor, sprite, outlineColor, crumblingOverlay);
    }

    @Override
    public void submitItem(PoseStack poseStack, ItemStackRenderState item, int lightCoords, int overlayCoords, int outlineColor) {
        this.order(0).submitItem(poseStack, item, lightCoords, overlayCoords, outlineColor);
    }

    @Override
    public void submitBlock(PoseStack poseStack, BlockState blockState, int lightCoords, int overlayCoords, int outlineColor) {
        this.order(0).submitBlock(poseStack, blockState, lightCoords, overlayCoords, outlineColor);
    }

    /** A model submission; the texture is the render type's. */
    public record SubmittedModel(int order, Model<?> model, RenderType renderType, Matrix4f pose, int tintColor) {
    }

    public record SubmittedItem(ItemStack itemStack, ItemDisplayContext displayContext, Matrix4f pose) {
    }

    public record SubmittedBlock(BlockState blockState) {
    }

    private final class Ordered implements OrderedSubmitNodeCollector {
        private final int order;

        private Ordered(int order) {
            this.order = order;
        }

        /** Untinted: the tint colour is recorded as -1 (white). */
        @Override
        public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
            this.submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, -1, null, outlineColor, crumblingOverlay);
        }

        @Override
        public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
            model.setupAnim(state);
            // Light, overlay, outline, sprite and crumbling overlay are not recorded, so a check
            // cannot see them.
            SubmitNodeCollector.this.models.add(new SubmittedModel(this.order, model, renderType, new Matrix4f(poseStack.last().pose()), tintColor));
        }

        @Override
        public void submitItem(PoseStack poseStack, ItemStackRenderState item, int lightCoords, int overlayCoords, int outlineColor) {
            SubmitNodeCollector.this.items.add(new SubmittedItem(item.itemStack, item.displayContext, new Matrix4f(poseStack.last().pose())));
        }

        @Override
        public void submitBlock(PoseStack poseStack, BlockState blockState, int lightCoords, int overlayCoords, int outlineColor) {
            // Only the block is kept here, not the pose, light or overlay it would be drawn with.
            SubmitNodeCollector.this.blocks.add(new SubmittedBlock(blockState));
        }
    }
}
