/*
 * Per-frame zombie render data plus a replaceable texture, which starts at the bouldering zombie
 * default.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

public class BoulderingZombieRenderState extends ZombieRenderState {
    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/zombie/bouldering_zombie.png");
    public Identifier texture = DEFAULT_TEXTURE;
}
