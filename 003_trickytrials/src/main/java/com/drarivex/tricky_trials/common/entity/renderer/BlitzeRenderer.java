/*
 * Renders the Blitze mob with its baked model and a shadow of radius 0.5, using a texture taken
 * from the entity's variant. Each frame the renderer copies the variant texture and four animation
 * states from the entity into a reused render state. The texture lookup then reads only that state
 * and never the entity.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.BlitzeEntity;
import com.drarivex.tricky_trials.common.entity.model.BlitzeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BlitzeRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class BlitzeRenderer extends MobRenderer<BlitzeEntity, BlitzeRenderState, BlitzeModel> {
    public BlitzeRenderer(EntityRendererProvider.Context context) {
        super(context, new BlitzeModel(context.bakeLayer(ClientEntityRegistry.BLITZE)), 0.5F);
    }


    @Override
    public BlitzeRenderState createRenderState() {
        return new BlitzeRenderState();
    }

    /**
     * The animation states are copied, not shared, so the model plays them from this frame's
     * values. The inherited extraction runs after the mod fields are filled and adds the common
     * data such as position and light.
     */
    public void extractRenderState(BlitzeEntity entity, BlitzeRenderState reusedState, float partialTick) {
        reusedState.texture = entity.getVariant().value().assetInfo().texturePath();
        reusedState.shoot.copyFrom(entity.shoot);
        reusedState.idle.copyFrom(entity.idle);
        reusedState.slide.copyFrom(entity.slide);
        reusedState.slideBack.copyFrom(entity.slideBack);


        super.extractRenderState(entity, reusedState, partialTick);
    }


    @Override
    public Identifier getTextureLocation(BlitzeRenderState state) {
        return state.texture;
    }


}
