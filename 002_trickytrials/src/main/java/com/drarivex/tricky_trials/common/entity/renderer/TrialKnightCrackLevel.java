/*
 * Draws a crack overlay on the heavy core boss's model on the client, choosing one of three
 * textures by the boss's crackiness level. Each frame the render call reads the level, looks up
 * its texture in a static map keyed by level, and redraws the parent model with it. Nothing is
 * drawn when the boss is invisible or uncracked.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBossModel;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Crackiness;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TrialKnightCrackLevel extends RenderLayer<HeavyCoreBoss, HeavyCoreBossModel<HeavyCoreBoss>> {
    public TrialKnightCrackLevel(RenderLayerParent<HeavyCoreBoss, HeavyCoreBossModel<HeavyCoreBoss>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, HeavyCoreBoss heavyCoreBoss, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!heavyCoreBoss.isInvisible()) {
            Crackiness.Level crackiness = heavyCoreBoss.getCrackiness();
            // The map holds only LOW, MEDIUM and HIGH, so skipping NONE here keeps the lookup
            // below from returning null.
            if (crackiness != Crackiness.Level.NONE) {
                ResourceLocation texture = resourceLocations.get(crackiness);
                // The parent model is drawn again with the crack texture as a cutout, so
                // transparent pixels leave the base skin showing; -1 is the packed colour with
                // every channel full, leaving the texture untinted.
                this.renderColoredCutoutModel(this.getParentModel(), texture, poseStack, bufferSource, packedLight, heavyCoreBoss, -1);
            }

        }
    }

    private static final Map<Crackiness.Level, ResourceLocation> resourceLocations = ImmutableMap.of(
            Crackiness.Level.LOW,
            ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight_crackiness_low.png"),
            Crackiness.Level.MEDIUM,
            ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight_crackiness_medium.png"),
            Crackiness.Level.HIGH,
            ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight_crackiness_high.png")
    );


}
