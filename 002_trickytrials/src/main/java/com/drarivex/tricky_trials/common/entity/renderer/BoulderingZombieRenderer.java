/*
 * Renders the bouldering zombie through the shared zombie renderer base, which is given adult and
 * baby models plus armor models. The texture comes from the entity's variant. It is written into
 * the render state during extraction and returned as is by the texture getter.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.model.BoulderingZombieModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BoulderingZombieRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BoulderingZombieRenderer extends TTAbstractZombieRenderer<BoulderingZombieEntity, BoulderingZombieRenderState, BoulderingZombieModel<BoulderingZombieRenderState>> {
    public BoulderingZombieRenderer(EntityRendererProvider.Context context) {
        // Default wiring uses the mod's registered adult and baby body layers and the vanilla
        // zombie armor layers for both sizes.
        this(context, ClientEntityRegistry.BOULDERING_ZOMBIE, ClientEntityRegistry.BOULDERING_ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);
    }

    @Override
    public BoulderingZombieRenderState createRenderState() {
        return new BoulderingZombieRenderState();
    }

    /**
     * Takes layer locations as arguments, so a caller can feed other geometry into the same model
     * class.
     */
    public BoulderingZombieRenderer(
            EntityRendererProvider.Context context,
            ModelLayerLocation modelLayerLocation,
            ModelLayerLocation babyModelLayerLocation,
            ArmorModelSet<ModelLayerLocation> armorModelSet,
            ArmorModelSet<ModelLayerLocation> babyArmorModelSet
    ) {
        super(
                context,
                new BoulderingZombieModel<>(context.bakeLayer(modelLayerLocation)),
                new BoulderingZombieModel<>(context.bakeLayer(babyModelLayerLocation)),
                ArmorModelSet.bake(armorModelSet, context.getModelSet(), BoulderingZombieModel::new),
                ArmorModelSet.bake(babyArmorModelSet, context.getModelSet(), BoulderingZombieModel::new)
        );
    }

    @Override
    public void extractRenderState(BoulderingZombieEntity zombie, BoulderingZombieRenderState state, float partialTick) {
        // The render state object is reused between frames, so the texture has to be written here
        // every time. getTextureLocation returns this field without any fallback.
        state.texture = zombie.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(zombie, state, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(BoulderingZombieRenderState state) {
        return state.texture;
    }
}
