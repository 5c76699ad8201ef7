/*
 * Draws the Blitze mob with one baked model and a texture chosen by its variant. Each frame, the
 * entity's texture path and four animation states are copied into a reusable render state. After
 * that, the model and the texture getter read only that state.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.BlitzeEntity;
import com.drarivex.tricky_trials.common.entity.model.BlitzeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BlitzeRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BlitzeRenderer extends MobRenderer<BlitzeEntity, BlitzeRenderState, BlitzeModel> {

    public BlitzeRenderer(EntityRendererProvider.Context context) {
        // Bakes the model from the registered BLITZE layer, and 0.5F is the shadow radius passed
        // to the mob renderer.
        super(context, new BlitzeModel(context.bakeLayer(ClientEntityRegistry.BLITZE)), 0.5F);
    }

    @Override
    public BlitzeRenderState createRenderState() {
        return new BlitzeRenderState();
    }

    @Override
    public void extractRenderState(BlitzeEntity blitze, BlitzeRenderState renderState, float partialTick) {
        // Only the texture comes from the entity's registered variant, so variants change the skin
        // but never the model.
        renderState.texture = blitze.getVariant().value().assetInfo().texturePath();
        // copyFrom copies each animation state's progress into the state's own objects, so the
        // frame works on a snapshot of the entity.
        renderState.shoot.copyFrom(blitze.shoot);
        renderState.idle.copyFrom(blitze.idle);
        renderState.slide.copyFrom(blitze.slide);
        renderState.slideBack.copyFrom(blitze.slideBack);
        super.extractRenderState(blitze, renderState, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(BlitzeRenderState renderState) {
        return renderState.texture;
    }
}
