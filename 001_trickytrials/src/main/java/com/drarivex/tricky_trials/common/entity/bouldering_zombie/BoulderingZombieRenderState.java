/*
 * Zombie render state that also holds an adult and a baby texture. Both start at the bundled
 * bouldering zombie textures until the renderer overwrites them from the entity's variant.
 */
package com.drarivex.tricky_trials.common.entity.bouldering_zombie;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

public class BoulderingZombieRenderState extends ZombieRenderState {



    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/zombie/bouldering_zombie.png");
    public Identifier texture;

    private static final Identifier BABY_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/zombie/bouldering_zombie_baby.png");
    public Identifier Baby_texture;


    public BoulderingZombieRenderState() {
        this.texture = DEFAULT_TEXTURE;
        this.Baby_texture = BABY_DEFAULT_TEXTURE;
    }
}
