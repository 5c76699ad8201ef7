/*
 * Renders the Bubze mob as a base model plus four layers, taking textures, tints and colours from
 * the entity and its variant. Extraction copies five texture paths, five animation states, three
 * colours and the variant's tints into a reused render state, so drawing works from the state
 * alone. The base model's own texture is the bubble-overlay path, and the remaining paths are also
 * stored in the state.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.BubzeEntity;
import com.drarivex.tricky_trials.common.entity.layer.BubzeAlgeaLayer;
import com.drarivex.tricky_trials.common.entity.layer.BubzeBubbleLayer;
import com.drarivex.tricky_trials.common.entity.layer.BubzeEyesLayer;
import com.drarivex.tricky_trials.common.entity.layer.BubzeLayer;
import com.drarivex.tricky_trials.common.entity.model.BubzeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BubzeRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class BubzeRenderer extends MobRenderer<BubzeEntity, BubzeRenderState, BubzeModel> {
    public BubzeRenderer(EntityRendererProvider.Context context) {
        super(context, new BubzeModel(context.bakeLayer(ClientEntityRegistry.BUBZE)), 0.5F);
        // The layers are applied after the base model in the order they are added: body, algae,
        // bubbles, then eyes. The first three bake their own models from the model set, and the
        // eye layer takes only this renderer.
        this.addLayer(new BubzeLayer(this, context.getModelSet()));
        this.addLayer(new BubzeAlgeaLayer(this, context.getModelSet()));
        this.addLayer(new BubzeBubbleLayer(this, context.getModelSet()));
        this.addLayer(new BubzeEyesLayer(this));
    }


    @Override
    public BubzeRenderState createRenderState() {
        return new BubzeRenderState();
    }

    @Override
    public void extractRenderState(BubzeEntity entity, BubzeRenderState reusedState, float partialTick) {
        // All five textures come from separate asset entries of the same variant, so switching
        // variant changes all of them together.
        reusedState.texture = entity.getVariant().value().assetInfo().texturePath();
        reusedState.Algeatexture = entity.getVariant().value().AlgeaassetInfo().texturePath();
        reusedState.Bubblestexture = entity.getVariant().value().BubblesassetInfo().texturePath();
        reusedState.Eyestexture = entity.getVariant().value().EyesassetInfo().texturePath();
        reusedState.BubblesOverlaytexture = entity.getVariant().value().BubbleOverlayassetInfo().texturePath();
        reusedState.shoot.copyFrom(entity.shoot);
        reusedState.swim.copyFrom(entity.swim);
        reusedState.idle_surface.copyFrom(entity.idle_surface);
        reusedState.idle_underwater.copyFrom(entity.idle_underwater);
        // These five animation states are copied one by one so the state holds this frame's timing
        // for shooting, swimming, both idles and dashing.
        reusedState.dash.copyFrom(entity.dash);
        // Colors are read from the entity at extraction time, so a change of biome colour shows up on the next
        // frame.
        reusedState.bodyColor = entity.getColor();
        reusedState.algeaColor = entity.getAlgeaColor();
        reusedState.bubbleColor = entity.getColor();
        reusedState.tints = entity.getVariant().value().tints();


        super.extractRenderState(entity, reusedState, partialTick);
    }


    /**
     * The base model is textured with the bubble-overlay path, not with the body path kept in
     * state.texture.
     */
    @Override
    public Identifier getTextureLocation(BubzeRenderState state) {
        return state.BubblesOverlaytexture;
    }

}
