/*
 * Renders the infested skeleton on top of the vanilla skeleton renderer, adding a per-variant
 * texture and an eyes layer. Both the body and eye texture paths are copied into the render state
 * each frame, and the getter returns only the body path.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.entity.layer.BristleEyesLayer;
import com.drarivex.tricky_trials.common.entity.renderer.state.BristleRenderState;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ParasiteRenderer extends AbstractSkeletonRenderer<InfestedSkeletonEntity, BristleRenderState> {

    public ParasiteRenderer(EntityRendererProvider.Context context) {
        // Uses the vanilla skeleton body and armor layers, so the variant textures have to fit the
        // skeleton layout.
        super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_ARMOR);
        this.addLayer(new BristleEyesLayer(this));
    }

    @Override
    public void extractRenderState(InfestedSkeletonEntity bristle, BristleRenderState renderState, float partialTick) {
        renderState.texture = bristle.getVariant().value().assetInfo().texturePath();
        // The eye texture comes from a separate asset entry on the same variant and stays in the
        // state for code that receives it.
        renderState.Eyetexture = bristle.getVariant().value().eyesassetInfo().texturePath();

        super.extractRenderState(bristle, renderState, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(BristleRenderState renderState) {
        return renderState.texture;
    }

    public BristleRenderState createRenderState() {
        return new BristleRenderState();
    }

}
