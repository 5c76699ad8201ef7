/*
 * Render layer that submits the Viler Witch's held item at her crossed arms. It reads the item
 * render state from the witch state, asks the parent model for the arms' pose, then applies fixed
 * offsets before submitting the item.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.model.VilerWitchModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.VilerWitchRenderState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Draws the held item in the witch's crossed arms, placed as the vanilla crossed-arms item layer
 * places it. It draws nothing while the state's held item is empty.
 */
public class VilerWitchItemLayer extends RenderLayer<VilerWitchRenderState, VilerWitchModel> {
    public VilerWitchItemLayer(RenderLayerParent<VilerWitchRenderState, VilerWitchModel> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, VilerWitchRenderState state, float yRot, float xRot) {
        ItemStackRenderState item = state.heldItem;
        // The push and pop sit inside the check, so the stack is left alone when nothing is held.
        if (!item.isEmpty()) {
            poseStack.pushPose();
            // Must come first, because the offsets below are in the arms' local space as set by
            // the last setupAnim.
            this.getParentModel().translateToArms(poseStack);
            // +0.75 rad about x is the opposite of the arms' -0.75 tilt in the layer definition,
            // so the item is levelled before it is moved.
            poseStack.mulPose(Axis.XP.rotation(0.75F));
            poseStack.scale(1.07F, 1.07F, 1.07F);
            poseStack.translate(0.0F, 0.13F, -0.34F);
            // Half a turn about x turns the item over out of model space, where y points down.
            poseStack.mulPose(Axis.XP.rotation((float) Math.PI));
            item.submit(poseStack, submitNodeCollector, lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
            poseStack.popPose();
        }
    }
}
