/*
 * Renders a titanium golem statue as a special item model. The Unbaked record is decoded from a
 * texture id and a statue pose. bake() turns the pose into a model layer and wraps the baked layer
 * in a statue model, which the renderer keeps with the texture. submit() draws that model, and
 * getExtents() measures it for GUI bounds. Both go through positionModel() and the same fixed
 * SOUTH state, so the measured bounds line up with what is drawn.
 */
package com.drarivex.tricky_trials.common.items.components;

import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemStatueModel;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Vector3fc;

public class TitaniumGolemStatueSpecialRenderer implements NoDataSpecialModelRenderer {
    /**
     * The one state passed to the model both when drawing and when posing it for bounds, so the
     * item form never varies with placement direction.
     */
    private static final Direction MODEL_STATE = Direction.SOUTH;
    /**
     * Baked once in Unbaked.bake() and reused for every submit and extents call on this renderer.
     */
    private final TitaniumGolemStatueModel model;
    private final Identifier texture;

    public TitaniumGolemStatueSpecialRenderer(TitaniumGolemStatueModel model, Identifier texture) {
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void submit(
            ItemDisplayContext displayContext,
            PoseStack poseStack,
            SubmitNodeCollector nodeCollector,
            int packedLight,
            int packedOverlay,
            boolean hasFoil,
            int outlineColor
    ) {
        // The offset and flip are applied straight onto the caller's stack before the model is
        // submitted, so the model is drawn in the block-space frame set up by positionModel().
        positionModel(poseStack);
        // The render type is built from the stored texture, with cutout transparency and no face
        // culling. The -1 tint is the ARGB value with every bit set, that is opaque white. The two
        // nulls leave the optional sprite and crumbling arguments unset.
        nodeCollector.submitModel(
                this.model,
                MODEL_STATE,
                poseStack,
                RenderTypes.entityCutoutNoCull(this.texture),
                packedLight,
                packedOverlay,
                -1,
                null,
                outlineColor,
                null
        );
    }

    /**
     * Works on a fresh PoseStack so the bounds do not depend on any transform the caller has
     * pending. It applies the same positionModel() step and setupAnim() state as drawing, then
     * walks the root part to report each extent point.
     */
    @Override
    public void getExtents(Consumer<Vector3fc> consumer) {
        PoseStack posestack = new PoseStack();
        positionModel(posestack);
        this.model.setupAnim(MODEL_STATE);
        this.model.root().getExtentsForGui(posestack, consumer);
    }

    /**
     * Runs the translate first and then the scale, so a model point p ends at T(S(p)). Both X and
     * Y are flipped. Model point (0,0,0) lands at (0.5,1.5,0.5), and model point (0,1,0) becomes
     * (0,-1,0) and then (0.5,0.5,0.5), so model Y grows downward on screen.
     */
    private static void positionModel(PoseStack poseStack) {
        poseStack.translate(0.5F, 1.5F, 0.5F);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
    }

    /**
     * Unbaked form read from item model data. Both "texture" and "pose" are required fields, and
     * the pose alone decides which model layer is baked.
     */
    public record Unbaked(Identifier texture, TitaniumGolemStatueBlock.Pose pose)
            implements
                SpecialModelRenderer.Unbaked {
        public static final MapCodec<TitaniumGolemStatueSpecialRenderer.Unbaked> MAP_CODEC = RecordCodecBuilder
                .mapCodec(
                        instance -> instance
                                .group(
                                        Identifier.CODEC
                                                .fieldOf("texture")
                                                .forGetter(TitaniumGolemStatueSpecialRenderer.Unbaked::texture),
                                        TitaniumGolemStatueBlock.Pose.CODEC
                                                .fieldOf("pose")
                                                .forGetter(TitaniumGolemStatueSpecialRenderer.Unbaked::pose)
                                )
                                .apply(
                                        instance,
                                        TitaniumGolemStatueSpecialRenderer.Unbaked::new
                                )
                );

        @Override
        public MapCodec<TitaniumGolemStatueSpecialRenderer.Unbaked> type() {
            // Returns the same codec that built this record, so it can be encoded back in the same
            // shape.
            return MAP_CODEC;
        }

        /**
         * Needs the context's entity model set to hold a baked layer for the chosen location. The
         * texture is passed through unchanged, so any pose can be combined with any texture.
         */
        @Override
        public SpecialModelRenderer<?> bake(SpecialModelRenderer.BakingContext context) {
            TitaniumGolemStatueModel model = new TitaniumGolemStatueModel(
                    context.entityModelSet().bakeLayer(getModel(pose))
            );
            return new TitaniumGolemStatueSpecialRenderer(model, texture);
        }

        /**
         * A switch expression with no default, so adding a Pose constant stops compilation until
         * it is mapped to a layer here. STAR, for example, resolves to the cheer layer.
         */
        private static ModelLayerLocation getModel(TitaniumGolemStatueBlock.Pose pose) {
            return switch (pose) {
                case STANDING -> ClientEntityRegistry.TITANIUM_GOLEM;
                case SITTING -> ClientEntityRegistry.TITANIUM_GOLEM_HUG;
                case STAR -> ClientEntityRegistry.TITANIUM_GOLEM_CHEER;
                case RUNNING -> ClientEntityRegistry.TITANIUM_GOLEM_WALK;
            };
        }
    }
}
