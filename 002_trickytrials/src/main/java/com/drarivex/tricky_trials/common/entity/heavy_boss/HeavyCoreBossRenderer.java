/*
 * Draws the heavy core boss as a mob with a 0.9 shadow radius and an extra layer, and picks its
 * texture by stage. Each frame, extractRenderState copies the entity's stage, animation states and
 * attack tick count into the state object made by createRenderState. getTextureLocation then reads
 * only the stage from that state.
 */
package com.drarivex.tricky_trials.common.entity.heavy_boss;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class HeavyCoreBossRenderer extends MobRenderer<HeavyCoreBoss, HeavyCoreBossRenderState, HeavyCoreBossModel> {
    private static final Identifier TEXTURE0 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_stage0.png");
    private static final Identifier TEXTURE1 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_stage1.png");
    private static final Identifier TEXTURE2 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_stage2.png");
    private static final Identifier TEXTURE3 = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/trial_knight/heavy_core_boss_stage3.png");

    public HeavyCoreBossRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the registered boss layer, and 0.9F is the shadow radius given
        // to MobRenderer.
        super(context, new HeavyCoreBossModel(context.bakeLayer(ClientEntityRegistry.HEAVY_CORE_BOSS)), 0.9F);
        this.addLayer(new HeavyCoreBossLayer(this, context.getModelSet()));
    }

    @Override
    public void extractRenderState(HeavyCoreBoss entity, HeavyCoreBossRenderState renderState, float partialTick) {
        renderState.stage = entity.getStage();
        // copyFrom copies each animation state, so the render state does not hold the entity's own
        // objects; some fields are paired under different names, such as idle into idle_spin.
        renderState.shoot.copyFrom(entity.shoot);
        renderState.idle_spin.copyFrom(entity.idle);
        renderState.attack.copyFrom(entity.attack);
        renderState.spawn.copyFrom(entity.summon);
        renderState.walk.copyFrom(entity.slide);
        renderState.attackTicksRemaining = entity.getAttackAnimationTick();

        // The parent fills the base render-state fields after the boss-specific ones are set.
        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public HeavyCoreBossRenderState createRenderState() {
        return new HeavyCoreBossRenderState();
    }

    @Override
    public Identifier getTextureLocation(HeavyCoreBossRenderState state) {
        // Stages 1 to 3 each get their own texture; any other value, such as 0, 4 or -1, falls
        // through to TEXTURE0.
        if (state.stage == 1) {
            return TEXTURE1;
        } else if (state.stage == 2) {
            return TEXTURE2;
        } else if (state.stage == 3) {
            return TEXTURE3;
        }

        return TEXTURE0;
    }
}
