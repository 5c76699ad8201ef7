/*
 * Adds a glowing eyes pass to the moolin beast that draws only while the beast is aggressive. The
 * renderer writes IsAggressive into the render state each frame, and this layer calls the
 * inherited eyes rendering only when that flag is set.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.MoolinBeastModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.MoolinBeastRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class RedstoneBeastEyesLayer<M extends MoolinBeastModel> extends EyesLayer<MoolinBeastRenderState, M> {

    /**
     * Created once in the static block; the inherited render draws the parent model with it.
     */
    private static final RenderType EYES;

    public RedstoneBeastEyesLayer(RenderLayerParent<MoolinBeastRenderState, M> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, MoolinBeastRenderState pRenderState, float yRot, float xRot) {
        // Eyes only glow while the beast is aggressive
        if (pRenderState.IsAggressive) {
            super.render(pPoseStack, pBuffer, pPackedLight, pRenderState, yRot, xRot);
        }
    }

    public RenderType renderType() {
        return EYES;
    }

    static {
        EYES = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin_beast_glow.png"));
    }
}
