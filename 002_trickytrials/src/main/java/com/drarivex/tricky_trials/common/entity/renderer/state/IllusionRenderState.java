/*
 * Render snapshot for the illusion, holding a hover animation state and the texture to draw.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

public class IllusionRenderState extends LivingEntityRenderState {
    public AnimationState hover = new AnimationState();
    private static final ResourceLocation DEFAULT_TEXTURE =  ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/illusion.png");
    /**
     * Starts as the default illusion texture until something assigns another one.
     */
    public ResourceLocation texture =  DEFAULT_TEXTURE;
}
