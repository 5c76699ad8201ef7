/*
 * Adds a glowing eyes pass over the copper golem model. The texture is one fixed weathered powered
 * image for every variant, and the inherited eyes rendering draws it through the render type that
 * renderType() returns.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.CopperGolemModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.CopperGolemRenderState;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class CopperGolemPoweredLayer<M extends CopperGolemModel> extends EyesLayer<CopperGolemRenderState, M> {
    /**
     * Built once in the static block and shared by every instance, because the texture never
     * changes with the golem's state.
     */
    private static final RenderType EYES;

    public CopperGolemPoweredLayer(RenderLayerParent<CopperGolemRenderState, M> renderer) {
        super(renderer);
    }

    public RenderType renderType() {
        return EYES;
    }

    static {
        EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/copper_golem/weathered_powered.png"));
    }
}
