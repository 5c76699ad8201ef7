/*
 * Draws the Lobber zombie through the shared zombie renderer base, using adult and baby body
 * models and vanilla zombie armor layers rebuilt as this mod's model class. The one-argument
 * constructor fills in the registered locations and delegates. Each frame the variant texture is
 * stored in the render state, and the texture lookup reads it back.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.LobberZombieEntity;
import com.drarivex.tricky_trials.common.entity.model.LobberZombieModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.LobberRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class LobberRenderer extends TTAbstractZombieRenderer<LobberZombieEntity, LobberRenderState, LobberZombieModel<LobberRenderState>> {

    /**
     * The body and baby layers come from this mod's registry, and the armor sets are vanilla
     * zombie armor.
     */
    public LobberRenderer(EntityRendererProvider.Context context) {
        this(context, ClientEntityRegistry.LOBBER_ZOMBIE, ClientEntityRegistry.LOBBER_ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);

    }


    @Override
    public LobberRenderState createRenderState() {
        return new LobberRenderState();
    }

    /**
     * All four parts are baked here: two bodies from their own layer locations, and both armor
     * sets through LobberZombieModel::new, so the armor uses the same model class as the body.
     */
    public LobberRenderer(EntityRendererProvider.Context context, ModelLayerLocation baseLocation, ModelLayerLocation babyLocation, ArmorModelSet<ModelLayerLocation> armorModelSet, ArmorModelSet<ModelLayerLocation> babyModelSet) {
        super(
                context,
                new LobberZombieModel<>(context.bakeLayer(baseLocation)),
                new LobberZombieModel<>(context.bakeLayer(babyLocation)),
                ArmorModelSet.bake(armorModelSet, context.getModelSet(), LobberZombieModel::new),
                ArmorModelSet.bake(babyModelSet, context.getModelSet(), LobberZombieModel::new)
        );
    }
    @Override
    public Identifier getTextureLocation(LobberRenderState state) {
        return state.texture;
    }

    /**
     * The texture path is refreshed from the variant on every frame, before the base class fills
     * the rest of the state.
     */
    public void extractRenderState(LobberZombieEntity entity, LobberRenderState reusedState, float partialTick) {
        reusedState.texture = entity.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(entity, reusedState, partialTick);
    }
}
