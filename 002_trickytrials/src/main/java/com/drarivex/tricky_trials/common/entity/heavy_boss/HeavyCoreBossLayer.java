/*
 * Draws a glowing overlay on the boss and picks one of four emissive textures from the render
 * state's stage. The layer bakes its own copy of the boss model from the shared model layer.
 * Unless the boss is invisible, it submits that copy with the eyes render type, which draws the
 * texture at full brightness whatever the light. getTexture maps stages 1 to 3 to their textures,
 * and any other value, 0 included, to the stage 0 texture.
 */
package com.drarivex.tricky_trials.common.entity.heavy_boss;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class HeavyCoreBossLayer extends RenderLayer<HeavyCoreBossRenderState, HeavyCoreBossModel> {
    private static final Identifier TEXTURE0 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_emissive_stage0.png");
    private static final Identifier TEXTURE1 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_emissive_stage1.png");
    private static final Identifier TEXTURE2 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_emissive_stage2.png");
    private static final Identifier TEXTURE3 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_emissive_stage3.png");

    private final EntityModel<HeavyCoreBossRenderState> model;

    public HeavyCoreBossLayer(
            final RenderLayerParent<HeavyCoreBossRenderState, HeavyCoreBossModel> renderer, final EntityModelSet modelSet
    ) {
        super(renderer);
        // Baked once per layer from the same layer definition as the boss body, so the overlay
        // matches its geometry.
        this.model = new HeavyCoreBossModel(modelSet.bakeLayer(ClientEntityRegistry.HEAVY_CORE_BOSS));
    }

    @Override
    public void submit(final PoseStack poseStack, final SubmitNodeCollector submitNodeCollector, final int lightCoords, final HeavyCoreBossRenderState renderState, final float yRot, final float xRot) {
        if (!renderState.isInvisible) {
                // Colour -1 leaves the texture untinted.
                coloredCutoutModelCopyLayerRender(this.model, this.getTexture(renderState), poseStack, submitNodeCollector, lightCoords, renderState, -1, 0);

        }
    }

    protected static <S extends LivingEntityRenderState> void coloredCutoutModelCopyLayerRender(
            final Model<? super S> model,
            final Identifier texture,
            final PoseStack poseStack,
            final SubmitNodeCollector submitNodeCollector,
            final int lightCoords,
            final S renderState,
            final int color,
            final int order
    ) {
        if (!renderState.isInvisible) {
            renderColoredCutoutModel(model, texture, poseStack, submitNodeCollector, lightCoords, renderState, color, order);
        }
    }

    protected static <S extends LivingEntityRenderState> void renderColoredCutoutModel(
            final Model<? super S> model,
            final Identifier texture,
            final PoseStack poseStack,
            final SubmitNodeCollector submitNodeCollector,
            final int lightCoords,
            final S renderState,
            final int color,
            final int order
    ) {
        // The overlay coordinates come from the state with a white-flash progress of 0, so the
        // hurt tint can still show, and the state's outline colour is passed on so the glow is
        // outlined too.
        submitNodeCollector.order(2)
                .submitModel(
                        model, renderState, poseStack, RenderTypes.eyes(texture), lightCoords, LivingEntityRenderer.getOverlayCoords(renderState, 0.0F), color, null, renderState.outlineColor, null
                );
    }

    /**
     * Stages 1 to 3 get their own texture; 0 and any value out of range fall through to the stage
     * 0 texture.
     */
    public Identifier getTexture(final HeavyCoreBossRenderState boss) {
        if (boss.stage == 1) {
            return TEXTURE1;
        } else if (boss.stage == 2){
            return TEXTURE2;
        } else if (boss.stage == 3) {
            return TEXTURE3;
        }
        return TEXTURE0;
    }
}
