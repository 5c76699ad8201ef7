/*
 * Draws the Blitze mob with its baked model layer. Each frame, extractRenderState copies the
 * entity's variant texture and its four animation states into a BlitzeRenderState, and
 * getTextureLocation returns that texture.
 */
package com.drarivex.tricky_trials.common.entity.blitze;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class BlitzeRenderer extends MobRenderer<BlitzeEntity, BlitzeRenderState, BlitzeModel> {


    public BlitzeRenderer(EntityRendererProvider.Context context) {
        // The 0.5F passed to MobRenderer is the shadow radius.
        super(context, new BlitzeModel(context.bakeLayer(ClientEntityRegistry.BLITZE)), 0.5F);
    }

    @Override
    public BlitzeRenderState createRenderState() {
        return new BlitzeRenderState();
    }

    @Override
    public void extractRenderState(BlitzeEntity livingEntity, BlitzeRenderState livingEntityRenderState,
            float partialTick) {
        // The texture is replaced from the entity's current variant on every extraction, so a
        // variant change shows on the next frame.
        livingEntityRenderState.texture = livingEntity.getVariant().value().assetInfo().texturePath();
        // copyFrom copies animation timing into the state, so the model animates from the state
        // and does not read the entity.
        livingEntityRenderState.shoot.copyFrom(livingEntity.shoot);
        livingEntityRenderState.idle.copyFrom(livingEntity.idle);
        livingEntityRenderState.slide.copyFrom(livingEntity.slide);
        livingEntityRenderState.slideBack.copyFrom(livingEntity.slideBack);
        super.extractRenderState(livingEntity, livingEntityRenderState, partialTick);
    }

    @Override
    public Identifier getTextureLocation(BlitzeRenderState renderState) {
        return renderState.texture;
    }
}
