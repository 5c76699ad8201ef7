/*
 * Renders the copper golem. It picks a texture by variant and adds the powered eyes layer. Each
 * frame it copies the entity's variant and its freeze, strike, idle and walk animation states into
 * a reused render state, and then the parent class fills in the rest. The model poses itself from
 * those copied states, so each entity field and its render state field must stay paired.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.CopperGolemEntity;
import com.drarivex.tricky_trials.common.entity.layer.CopperGolemPoweredLayer;
import com.drarivex.tricky_trials.common.entity.model.CopperGolemModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.CopperGolemRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CopperGolemRenderer extends MobRenderer<CopperGolemEntity, CopperGolemRenderState, CopperGolemModel> {
    /**
     * One texture per variant; a variant that is missing here would make getTextureLocation return
     * null, because HashMap.get returns null for absent keys.
     */
    private static final Map<CopperGolemEntity.Type, ResourceLocation> TEXTURES = Util.make(Maps.newHashMap(),
            (map) -> {
                map.put(CopperGolemEntity.Type.NONE, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_golem/none.png"));
                map.put(CopperGolemEntity.Type.EXPOSED, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_golem/exposed.png"));
                map.put(CopperGolemEntity.Type.WEATHERED, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_golem/weathered.png"));
                map.put(CopperGolemEntity.Type.OXIDIZED, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_golem/oxidized.png"));
            });

    public CopperGolemRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to the mob renderer.
        super(context, new CopperGolemModel(context.bakeLayer(ClientEntityRegistry.COPPER_GOLEM)), 0.5F);
        this.addLayer(new CopperGolemPoweredLayer<>(this));
    }

    @Override
    public CopperGolemRenderState createRenderState() {
        return new CopperGolemRenderState();
    }

    @Override
    public void extractRenderState(CopperGolemEntity entity, CopperGolemRenderState renderState, float partialTick) {

        renderState.variant = entity.getVariant();

        // copyFrom copies the animation timing into the render state's own AnimationState, which
        // the model reads when it poses the golem.
        renderState.freeze.copyFrom(entity.Freeze);

        renderState.strike.copyFrom(entity.Strike);

        renderState.idle.copyFrom(entity.Idle);

        // The walk state is fed from the entity field named Waking.
        renderState.walk.copyFrom(entity.Waking);


        // Runs after the custom fields are set, so the parent fills in the standard living-entity
        // data last.
        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public ResourceLocation getTextureLocation(CopperGolemRenderState renderState) {
        return TEXTURES.get(renderState.variant);
    }
}
