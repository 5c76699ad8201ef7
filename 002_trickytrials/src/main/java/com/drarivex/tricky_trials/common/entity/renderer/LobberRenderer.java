/*
 * Renders the lobber zombie through the shared zombie renderer base, giving it adult and baby
 * models and armor models baked from vanilla zombie armor layers. During extraction, the texture
 * is taken from the entity's variant and stored in the render state. The texture getter returns
 * that value unchanged.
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
import net.minecraft.resources.ResourceLocation;

public class LobberRenderer extends TTAbstractZombieRenderer<LobberZombieEntity, LobberRenderState, LobberZombieModel<LobberRenderState>> {
    public LobberRenderer(EntityRendererProvider.Context context) {
        // Default setup uses the mod's lobber adult and baby layers with the vanilla zombie armor
        // layers.
        this(context, ClientEntityRegistry.LOBBER_ZOMBIE, ClientEntityRegistry.LOBBER_ZOMBIE_BABY, ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR);
    }

    @Override
    public LobberRenderState createRenderState() {
        return new LobberRenderState();
    }

    /**
     * Takes any layer locations, so other geometry can be reused with the same model class.
     */
    public LobberRenderer(
            EntityRendererProvider.Context context,
            ModelLayerLocation modelLayerLocation,
            ModelLayerLocation babyModelLayerLocation,
            ArmorModelSet<ModelLayerLocation> armorModelSet,
            ArmorModelSet<ModelLayerLocation> babyArmorModelSet
    ) {
        super(
                context,
                new LobberZombieModel<>(context.bakeLayer(modelLayerLocation)),
                new LobberZombieModel<>(context.bakeLayer(babyModelLayerLocation)),
                ArmorModelSet.bake(armorModelSet, context.getModelSet(), LobberZombieModel::new),
                ArmorModelSet.bake(babyArmorModelSet, context.getModelSet(), LobberZombieModel::new)
        );
    }

    @Override
    public void extractRenderState(LobberZombieEntity zombie, LobberRenderState state, float partialTick) {
        // The state object is reused, so the variant texture is rewritten every frame before the
        // parent fills the shared fields.
        state.texture = zombie.getVariant().value().assetInfo().texturePath();
        super.extractRenderState(zombie, state, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(LobberRenderState state) {
        // Returns whatever extraction stored, with no fallback.
        return state.texture;
    }
}
