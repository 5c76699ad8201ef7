/*
 * Extends the zombie render state with one texture field, which starts at the bouldering zombie
 * texture and can be reassigned on each instance.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.ResourceLocation;

public class BoulderingZombieRenderState extends ZombieRenderState {
    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/zombie/bouldering_zombie.png");
    public ResourceLocation texture= DEFAULT_TEXTURE;
}
