/*
 * Draws the Bouldering Zombie through the shared zombie renderer base, which receives four models:
 * an adult body, a baby body, and an armor set for each. The short constructor passes the
 * registered body layers and the vanilla zombie armor layers to the full constructor. Each frame
 * the variant's texture path is written into the render state, and the texture lookup returns it
 * from there.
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
import net.minecraft.resources.Identifier;

public class BoulderingZombieRenderer extends TTAbstractZombieRenderer<BoulderingZombieEntity, BoulderingZombieRenderState, BoulderingZombieModel<BoulderingZombieRenderState>> {

    /**
     * The body layers are this mod's registered ones, while both armor sets are the vanilla zombie
     * armor layers.
     */
    public BoulderingZombieRenderer(EntityRendererProvider.Context context) {
        this(context, ClientEntityRegistry.BOULDERING_ZOMBIE, ClientEntityRegistry.BOULDERING_ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);

    }


    /**
     * This state type carries the texture field that extraction fills and the texture lookup
     * reads.
     */
    @Override
    public BoulderingZombieRenderState createRenderState() {
        return new BoulderingZombieRenderState();
    }

    /**
     * Each argument is baked into its own model: the base location for adults, babyLocation
     * for babies, and the two armor sets bake through the same constructor.
     */
    public BoulderingZombieRenderer(EntityRendererProvider.Context context, ModelLayerLocation baseLocation, ModelLayerLocation babyLocation, ArmorModelSet<ModelLayerLocation> armorModelSet, ArmorModelSet<ModelLayerLocation> babyModelSet) {
        super(
                context,
                new BoulderingZombieModel<>(context.bakeLayer(baseLocation)),
                new BoulderingZombieModel<>(context.bakeLayer(babyLocation)),
                ArmorModelSet.bake(armorModelSet, context.getModelSet(), BoulderingZombieModel::new),
                ArmorModelSet.bake(babyModelSet, context.getModelSet(), BoulderingZombieModel::new)
        );
    }
    @Override
    public Identifier getTextureLocation(BoulderingZombieRenderState state) {
        return state.texture;
    }

    /**
     * The variant is read again on every frame, so a change of variant shows on the next frame.
     * The texture is set before the inherited extraction runs.
     */
    public void extractRenderState(BoulderingZombieEntity entity, BoulderingZombieRenderState reusedState, float partialTick) {
        reusedState.texture = entity.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(entity, reusedState, partialTick);
    }
}
