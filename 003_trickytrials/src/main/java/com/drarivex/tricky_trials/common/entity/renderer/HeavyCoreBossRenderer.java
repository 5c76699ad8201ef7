/*
 * Renders the heavy core boss with its baked model, an eye layer and a shadow radius of 0.9, wider
 * than the 0.5 used for the smaller mobs here. Each frame five animation states are copied from
 * the entity into a reused render state for the model. The base texture is one fixed path whatever
 * the entity's state.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.layer.HeavyCoreBossEyes;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBossModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.HeavyCoreBossRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class HeavyCoreBossRenderer extends MobRenderer<HeavyCoreBoss, HeavyCoreBossRenderState, HeavyCoreBossModel> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss.png");
    private static final Identifier PULSATING_SPOTS_TEXTURE_1 = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss_spots.png");
    private static final Identifier OMINOUS_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss_ominous.png");

    public HeavyCoreBossRenderer(EntityRendererProvider.Context context) {
        super(context, new HeavyCoreBossModel(context.bakeLayer(ClientEntityRegistry.HEAVY_CORE_BOSS)), 0.9F);
        // The eye layer takes this renderer as its parent, so it draws with the same model after
        // the base pass.
        this.addLayer(new HeavyCoreBossEyes<>(this));
    }
    /**
     * Shooting, idle, attack, summon and slide timings are copied before the inherited extraction
     * adds the common fields. No texture is extracted because the texture lookup does not depend
     * on the state.
     */
    public void extractRenderState(HeavyCoreBoss entity, HeavyCoreBossRenderState reusedState, float partialTick) {
        reusedState.shoot.copyFrom(entity.shoot);
        reusedState.idle.copyFrom(entity.idle);
        reusedState.attack.copyFrom(entity.attack);
        reusedState.summon.copyFrom(entity.summon);
        reusedState.slide.copyFrom(entity.slide);


        super.extractRenderState(entity, reusedState, partialTick);
    }
    @Override
    public HeavyCoreBossRenderState createRenderState() {
        return new HeavyCoreBossRenderState();
    }

    /**
     * The same texture is returned whatever the state holds.
     */
    @Override
    public Identifier getTextureLocation(HeavyCoreBossRenderState state) {
        return TEXTURE_LOCATION;
    }
}
