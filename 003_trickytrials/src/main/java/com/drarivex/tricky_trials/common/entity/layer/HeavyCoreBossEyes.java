/*
 * Eye layer for the heavy core boss and any model type that extends its model. It always uses one
 * fixed eye texture, built once and shared by every instance.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBossModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.HeavyCoreBossRenderState;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * The generic M lets the layer attach to renderers whose model is any subclass of the boss model.
 */
public class HeavyCoreBossEyes<M extends HeavyCoreBossModel> extends EyesLayer<HeavyCoreBossRenderState, M> {
    /**
     * Created once at class load, since the texture never changes with state.
     */
    private static final RenderType EYES = RenderTypes.eyes(Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/heavy_core_boss_eyes.png"));
    public HeavyCoreBossEyes(RenderLayerParent<HeavyCoreBossRenderState, M> renderLayerParent) {
        super(renderLayerParent);
    }

    public RenderType renderType() {
        return EYES;
    }
}
