/*
 * Draws the viler witch with its baked model, a per-variant texture and an extra item layer,
 * shrunk slightly before drawing. Each frame, the variant texture is copied into a reusable render
 * state and returned by the texture getter.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.model.VilerWitchModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.VilerWitchRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VilerWitchRenderer extends MobRenderer<VilerWitchEntity, VilerWitchRenderState, VilerWitchModel>  {
    public VilerWitchRenderer(EntityRendererProvider.Context context){
        // Bakes the model from the VILER_WITCH layer, and 0.5f is the shadow radius.
        super(context, new VilerWitchModel(context.bakeLayer(ClientEntityRegistry.VILER_WITCH)), 0.5f);
        // The item layer takes this renderer as its parent and is drawn after the body.
        this.addLayer(new VilerWitchItemLayer(this));
    }

    @Override
    public VilerWitchRenderState createRenderState() {
        return new VilerWitchRenderState();
    }

    @Override
    public void extractRenderState(VilerWitchEntity entity, VilerWitchRenderState renderState, float partialTick) {
        // Rewritten every frame because the state object is reused between frames.
        renderState.texture = entity.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(VilerWitchRenderState renderState) {
        return renderState.texture;
    }

    protected void scale(VilerWitchRenderState renderState, PoseStack poseStack) {
        // Uniform scale 0.9375 (15/16), so a model 2 blocks tall renders at 1.875 blocks, and the
        // layers are scaled the same way.
        poseStack.scale(0.9375F, 0.9375F, 0.9375F);
    }
}
