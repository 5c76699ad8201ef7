/*
 * Extends the zombie render state with a single texture field, which starts at the lobber texture
 * and can be replaced on each instance.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.ResourceLocation;

public class LobberRenderState extends ZombieRenderState {
    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/zombie/lobber.png");
    public ResourceLocation texture= DEFAULT_TEXTURE;
}
