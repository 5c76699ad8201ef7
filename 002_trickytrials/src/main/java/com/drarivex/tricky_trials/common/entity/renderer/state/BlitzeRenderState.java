/*
 * Holds the client render snapshot for the Blitze mob: four AnimationState timelines (shoot,
 * slide, slideBack, idle) and a texture location.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

public class BlitzeRenderState extends LivingEntityRenderState {
    public AnimationState shoot = new AnimationState();
    public AnimationState slide = new AnimationState();
    public AnimationState slideBack = new AnimationState();
    public AnimationState idle = new AnimationState();

    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/blitze/blitze.png");
    /**
     * Each new state starts on the shared default texture; assigning another location changes only
     * this instance.
     */
    public ResourceLocation texture = DEFAULT_TEXTURE;
}
