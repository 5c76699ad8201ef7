/*
 * Renderer for the bouldering zombie that bakes adult and baby models plus armour models from
 * layer locations. Each frame it copies both variant texture paths into its state. It then returns
 * the adult or baby path depending on the state's baby flag.
 */
package com.drarivex.tricky_trials.common.entity.bouldering_zombie;

import com.drarivex.tricky_trials.common.variant.BoulderingZombieVariant;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class BoulderingZombieRenderer extends TTAbstractZombieRenderer<BoulderingZombieEntity, BoulderingZombieRenderState, BoulderingZombieModel<BoulderingZombieRenderState>> {
    @Override
    public BoulderingZombieRenderState  createRenderState(){
        return  new BoulderingZombieRenderState();
    }
    public BoulderingZombieRenderer(EntityRendererProvider.Context context) {
        // Uses the mod's own body layers with the vanilla zombie armour layers for adult and baby.
        this(context, ClientEntityRegistry.BOULDERING_ZOMBIE, ClientEntityRegistry.BOULDERING_ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);
    }

    public BoulderingZombieRenderer(
            EntityRendererProvider.Context context,
            ModelLayerLocation modelLayer,
            ModelLayerLocation babyModelLayer,
            ArmorModelSet<ModelLayerLocation> modelSet,
            ArmorModelSet<ModelLayerLocation> babyModelSet
    ) {
        super(
                context,
                new BoulderingZombieModel<>(context.bakeLayer(modelLayer)),
                new BoulderingZombieModel<>(context.bakeLayer(babyModelLayer)),
                ArmorModelSet.bake(modelSet, context.getModelSet(), BoulderingZombieModel::new),
                ArmorModelSet.bake(babyModelSet, context.getModelSet(), BoulderingZombieModel::new)
        );
    }

    public void extractRenderState(BoulderingZombieEntity entity, BoulderingZombieRenderState renderState, float partialTickTime) {

        // Both paths are copied every frame because the baby flag is only consulted later, in
        // getTextureLocation.
        renderState.texture = entity.getVariant().value().assetInfo().texturePath();
        renderState.Baby_texture = entity.getVariant().value().babyassetInfo().texturePath();
        super.extractRenderState(entity, renderState, partialTickTime);


    }
    @Override
    public Identifier getTextureLocation(BoulderingZombieRenderState renderState) {
        // For example, a baby state returns Baby_texture and an adult state returns texture; both
        // start at the defaults from the render state constructor.
        return !renderState.isBaby ? renderState.texture : renderState.Baby_texture;
    }
}
