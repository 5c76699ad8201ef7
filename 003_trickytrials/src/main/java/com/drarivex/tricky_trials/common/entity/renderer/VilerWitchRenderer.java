/*
 * Renders the viler witch as a standard mob with a held-item layer, a texture picked from the
 * entity's variant, and a model shrunk to 15/16 size. Each frame, extractRenderState writes the
 * variant's texture path into the render state. getTextureLocation then reads it back, so the
 * drawn texture follows the entity's current variant.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.model.VilerWitchModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.VilerWitchRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.HoldingEntityRenderState;
import net.minecraft.resources.Identifier;

public class VilerWitchRenderer extends MobRenderer<VilerWitchEntity, VilerWitchRenderState, VilerWitchModel> {
    public VilerWitchRenderer(EntityRendererProvider.Context context) {
        // The 0.5F passed to the mob renderer is the shadow radius.
        super(context, new VilerWitchModel(context.bakeLayer(ClientEntityRegistry.VILER_WITCH)), 0.5F);
        this.addLayer(new VilerWitchItemLayer(this));
    }

    public VilerWitchRenderState createRenderState() {
        return new VilerWitchRenderState();
    }

    public void extractRenderState(VilerWitchEntity entity, VilerWitchRenderState renderState, float partialTick) {
        renderState.texture = entity.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(entity, renderState, partialTick);
        // Fills the held-item fields of the state, which the item layer added in the constructor
        // reads when drawing.
        HoldingEntityRenderState.extractHoldingEntityRenderState(entity, renderState, this.itemModelResolver);
    }

    @Override
    public Identifier getTextureLocation(VilerWitchRenderState state) {
        return state.texture;
    }

    protected void scale(VilerWitchRenderState state, PoseStack poseStack) {
        // 0.9375 is 15/16, applied equally on all three axes.
        poseStack.scale(0.9375F, 0.9375F, 0.9375F);
    }
}
