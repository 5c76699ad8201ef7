/*
 * Renders the grunter with one fixed texture and a model baked from the GRUNT layer. Each frame
 * the idle and walk animation states are copied from the entity into a reused render state. The
 * parent class then fills in the standard living-entity fields that the model also uses.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.GrunterEntity;
import com.drarivex.tricky_trials.common.entity.model.GrunterModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.GrunterRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GrunterRenderer extends MobRenderer<GrunterEntity, GrunterRenderState, GrunterModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/grunt.png");

    public GrunterRenderer(EntityRendererProvider.Context context) {
        super(context, new GrunterModel(context.bakeLayer(ClientEntityRegistry.GRUNT)), 0.5F);
    }

    @Override
    public void extractRenderState(GrunterEntity entity, GrunterRenderState renderState, float partialTick) {
        // The model poses itself from these copies in the render state, not from the entity.
        renderState.idle.copyFrom(entity.idle);
        renderState.walk.copyFrom(entity.walk);

        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public GrunterRenderState createRenderState() {
        // The renderer framework calls this once to make a state object, which it then refills on
        // every extraction.
        return new GrunterRenderState();
    }

    @Override
    public ResourceLocation getTextureLocation(GrunterRenderState renderState) {
        return TEXTURE;
    }
}
