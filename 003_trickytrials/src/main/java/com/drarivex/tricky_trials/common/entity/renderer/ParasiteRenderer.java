/*
 * Renders an infested skeleton with the vanilla skeleton model and armor layers plus an eye layer.
 * The body and eye textures are both taken from the entity's variant. Extraction stores both paths
 * in a reused render state, and the texture lookup returns the body path.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.entity.layer.BristleEyesLayer;
import com.drarivex.tricky_trials.common.entity.renderer.state.BristleRenderState;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class ParasiteRenderer extends AbstractSkeletonRenderer<InfestedSkeletonEntity, BristleRenderState> {

    public ParasiteRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_ARMOR);
        this.addLayer(new BristleEyesLayer(this));

    }

    /**
     * Both paths come from one variant, so the body and eye textures always switch together.
     */
    public void extractRenderState(InfestedSkeletonEntity entity, BristleRenderState reusedState, float partialTick) {
        reusedState.texture = entity.getVariant().value().assetInfo().texturePath();
        reusedState.Eyetexture = entity.getVariant().value().eyesassetInfo().texturePath();
        super.extractRenderState(entity, reusedState, partialTick);
    }

    @Override
    public Identifier getTextureLocation(BristleRenderState state) {
        return state.texture;
    }

    @Override
    public BristleRenderState createRenderState() {
        return new BristleRenderState();
    }
}
