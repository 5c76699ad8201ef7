/*
 * Client-side renderer for StealthEntity. The game makes a StealthRenderState through
 * createRenderState, scale enlarges the model by 1.2, and the model is drawn with one fixed
 * texture. StealthRedstoneOreLayer then draws on top of the base model, using the block render
 * dispatcher from the context.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.StealthEntity;
import com.drarivex.tricky_trials.common.entity.layer.StealthRedstoneOreLayer;
import com.drarivex.tricky_trials.common.entity.model.StealthModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.StealthRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class StealthRenderer extends MobRenderer<StealthEntity, StealthRenderState, StealthModel> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/stealth.png");
    public StealthRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to MobRenderer, and the model is baked from the STEALTH
        // layer definition.
        super(context, new StealthModel(context.bakeLayer(ClientEntityRegistry.STEALTH)), 0.5F);
        this.addLayer(new StealthRedstoneOreLayer(this, context.getBlockRenderDispatcher()));
    }

    @Override
    public StealthRenderState createRenderState() {
        return new StealthRenderState();
    }

    /**
     * Uniform 1.2 scale, so the model is drawn 20% larger on every axis; the partial tick is not
     * used.
     */
    protected void scale(StealthRenderState renderState, PoseStack poseStack, float partialTick) {
        poseStack.scale(1.2F, 1.2F, 1.2F);
    }


    @Override
    public ResourceLocation getTextureLocation(StealthRenderState renderState) {
        return TEXTURE;
    }
}
