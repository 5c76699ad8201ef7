/*
 * Draws the heavy core boss with its baked model, an eyes layer and one fixed body texture. Each
 * frame, five animation states are copied from the entity into a reusable render state. The model
 * can then pose from the state alone, without touching the entity.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.layer.HeavyCoreBossEyes;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBossModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.HeavyCoreBossRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HeavyCoreBossRenderer extends MobRenderer<HeavyCoreBoss, HeavyCoreBossRenderState, HeavyCoreBossModel> {
    /**
     * Body texture returned by getTextureLocation for every boss, whatever its state.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss.png");

    private static final ResourceLocation PULSATING_SPOTS_TEXTURE_1 = ResourceLocation.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss_spots.png");
    private static final ResourceLocation OMINOUS_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials","textures/entity/heavy_core_boss_ominous.png");

    public HeavyCoreBossRenderer(EntityRendererProvider.Context context) {
        // 0.9F is the shadow radius, wider than the 0.5F used by the smaller mobs in this package.
        super(context, new HeavyCoreBossModel(context.bakeLayer(ClientEntityRegistry.HEAVY_CORE_BOSS)), 0.9F);
        // The eyes layer takes this renderer as its parent and is drawn after the body.
        this.addLayer(new HeavyCoreBossEyes<>(this));
    }

    @Override
    public void extractRenderState(HeavyCoreBoss entity, HeavyCoreBossRenderState renderState, float partialTick) {
        // Each copyFrom copies that animation's progress into the state's own object, so this
        // frame keeps a snapshot. All five are copied before the parent fills the shared mob
        // fields.
        renderState.shoot.copyFrom(entity.shoot);
        renderState.idle.copyFrom(entity.idle);
        renderState.attack.copyFrom(entity.attack);
        renderState.summon.copyFrom(entity.summon);
        renderState.slide.copyFrom(entity.slide);
        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public HeavyCoreBossRenderState createRenderState() {
        return new HeavyCoreBossRenderState();
    }

    @Override
    public ResourceLocation getTextureLocation(HeavyCoreBossRenderState heavyCoreBossRenderState) {
        // Returns the constant and does not look at the state.
        return TEXTURE;
    }
}
