/*
 * Draws titanium golem statue items with a fixed model and texture and no per-item data. The
 * nested Unbaked record holds a texture and a pose and is read from JSON through MAP_CODEC. When
 * baked, it picks the entity model layer that matches the pose and bakes that layer into a
 * TitaniumGolemStatueModel. The resulting renderer then submits that model with the stored
 * texture, and it also reports the model's extents for GUI sizing.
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
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.animal.golem.CopperGolemOxidationLevels;
import net.minecraft.world.level.block.WeatheringCopper;

import org.joml.Vector3fc;

public class TitaniumGolemStatueSpecialRenderer implements NoDataSpecialModelRenderer {
    private final TitaniumGolemStatueModel model;
    private final Identifier texture;

    public TitaniumGolemStatueSpecialRenderer(TitaniumGolemStatueModel model, Identifier texture) {
        this.model = model;
        this.texture = texture;
    }

    /**
     * Each call submits the same baked model and texture. Only the pose stack, light, overlay and
     * outline colour change, and hasFoil is not used.
     */
    public void submit(
            PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor
    ) {
        submitNodeCollector.submitModel(this.model, Unit.INSTANCE, poseStack, this.texture, lightCoords, overlayCoords, outlineColor, null);
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // A fresh PoseStack makes the extents relative to the model's own origin, not to wherever
        // the item is being drawn.
        PoseStack posestack = new PoseStack();
        this.model.setupAnim(Unit.INSTANCE);
        this.model.root().getExtentsForGui(posestack, output);
    }

    /**
     * Serialized as an object with a "texture" identifier and a "pose" field. Both are required by
     * fieldOf.
     */
    public record Unbaked(Identifier texture, TitaniumGolemStatueBlock.Pose pose) implements NoDataSpecialModelRenderer.Unbaked {

        public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(
                instance -> instance.group(
                                Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture),
                                TitaniumGolemStatueBlock.Pose.CODEC.fieldOf("pose").forGetter(Unbaked::pose)
                        )
                        .apply(instance, Unbaked::new)
        );

        /**
         * Gets the texture from the copper golem oxidation level for the given weather state, so
         * the pose is the only thing taken as given.
         */
        public Unbaked(WeatheringCopper.WeatherState oxidation, TitaniumGolemStatueBlock.Pose pose) {
            this(CopperGolemOxidationLevels.getOxidationLevel(oxidation).texture(), pose);
        }

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public TitaniumGolemStatueSpecialRenderer bake(SpecialModelRenderer.BakingContext context) {
            // The model is rebuilt on each bake from the layer that matches the pose, so changing
            // the pose changes the geometry and leaves the texture alone.
            TitaniumGolemStatueModel model = new TitaniumGolemStatueModel(
                    context.entityModelSet().bakeLayer(getModel(this.pose))
            );
            return new TitaniumGolemStatueSpecialRenderer(model, this.texture);
        }


        /**
         * For example, STAR bakes TITANIUM_GOLEM_CHEER and STANDING uses the plain TITANIUM_GOLEM
         * layer. The switch has no default branch.
         */
        private static ModelLayerLocation getModel(TitaniumGolemStatueBlock.Pose pose) {
            return
                    switch (pose) {
                        case STANDING -> ClientEntityRegistry.TITANIUM_GOLEM;
                        case SITTING -> ClientEntityRegistry.TITANIUM_GOLEM_HUG;
                        case STAR -> ClientEntityRegistry.TITANIUM_GOLEM_CHEER;
                        case RUNNING -> ClientEntityRegistry.TITANIUM_GOLEM_WALK;
                    };
        }
    }
}
