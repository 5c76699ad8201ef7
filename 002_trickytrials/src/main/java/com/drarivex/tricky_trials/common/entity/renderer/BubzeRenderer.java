/*
 * Draws the Bubze mob as a base model plus four added layers, all fed from one render state.
 * Extraction copies from the entity and its variant: five texture paths, the variant tints, two
 * colors and five animation states. The layers are built from this renderer and the baked model
 * set, and the base model is drawn with the bubble-overlay texture.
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
import net.minecraft.resources.ResourceLocation;

public class BubzeRenderer extends MobRenderer<BubzeEntity, BubzeRenderState, BubzeModel> {

    public BubzeRenderer(EntityRendererProvider.Context context) {
        super(context, new BubzeModel(context.bakeLayer(ClientEntityRegistry.BUBZE)), 0.5F);
        // Layers render after the base model in the order they are added, so the eyes layer is
        // drawn last.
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
    public void extractRenderState(BubzeEntity bubze, BubzeRenderState renderState, float partialTick) {
        renderState.texture = bubze.getVariant().value().assetInfo().texturePath();
        // Each texture path is read from a separate asset entry on the same variant, so one
        // variant defines the whole set of textures.
        renderState.Algeatexture = bubze.getVariant().value().AlgeaassetInfo().texturePath();
        renderState.Bubblestexture = bubze.getVariant().value().BubblesassetInfo().texturePath();
        renderState.Eyestexture = bubze.getVariant().value().EyesassetInfo().texturePath();
        renderState.BubblesOverlaytexture = bubze.getVariant().value().BubbleOverlayassetInfo().texturePath();

        renderState.shoot.copyFrom(bubze.shoot);
        renderState.swim.copyFrom(bubze.swim);
        renderState.idle_surface.copyFrom(bubze.idle_surface);
        renderState.idle_underwater.copyFrom(bubze.idle_underwater);
        renderState.dash.copyFrom(bubze.dash);
        // The colors are read from the entity rather than the variant, and bubbleColor takes the
        // same value as bodyColor.
        renderState.bodyColor = bubze.getColor();
        renderState.algeaColor = bubze.getAlgeaColor();
        renderState.bubbleColor = bubze.getColor();
        // Tints are read from the variant each frame, next to the per-entity colors.
        renderState.tints = bubze.getVariant().value().tints();
        super.extractRenderState(bubze, renderState, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(BubzeRenderState renderState) {
        // The base model uses the bubble-overlay path, and the other texture paths stay in the
        // state for code that receives it.
        return renderState.BubblesOverlaytexture;
    }
}
