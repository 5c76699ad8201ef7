/*
 * Renders the infested skeleton with the vanilla skeleton model, the armour layers and the eye
 * layer. Each frame, extractRenderState copies the variant's texture and effect colour into the
 * render state. getTextureLocation then reads the texture back from it, so the body texture
 * follows the variant synced from the server.
 */
package com.drarivex.tricky_trials.common.entity.bristle;

import com.drarivex.tricky_trials.common.variant.BristleVariant;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.effect.MobEffect;

public class ParasiteRenderer extends AbstractSkeletonRenderer<InfestedSkeletonEntity, BristleRenderState> {

    public ParasiteRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.SKELETON, ModelLayers.SKELETON_ARMOR);
        this.addLayer(new BristleEyesLayer(this, context.getModelSet()));
    }

    public void extractRenderState(InfestedSkeletonEntity entity, BristleRenderState renderState, float partialTick) {
        // The texture path comes from the variant's asset info and is read again every frame.
        renderState.texture = entity.getVariant().value().assetInfo().texturePath();
        // Tints the eyes with the variant effect's colour, made opaque since it has no alpha; -1 is
        // used when there is no effect.
        renderState.eyeColour = entity.getVariant().value().effect() != null ? ARGB.opaque(entity.getVariant().value().effect().value().getColor()) : -1;
        super.extractRenderState(entity, renderState, partialTick);
    }

    public Identifier getTextureLocation(BristleRenderState renderState) {
        return renderState.texture;
    }

    public BristleRenderState createRenderState() {
        return new BristleRenderState();
    }
}
