/*
 * Holds the per-frame values a client renderer draws the golem from: body, eye and heated textures
 * starting at the mod's defaults, a heated flag, a colour value, a use-item animation state and an
 * optional block for the antenna.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Optional;

public class TitaniumGolemRenderState extends ArmedEntityRenderState {
    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem.png");
    /**
     * Each texture field starts at its default path but is public, so whatever fills the state can
     * swap it per frame, for example for a variant.
     */
    public Identifier texture = DEFAULT_TEXTURE;
    private static final Identifier EYE_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem_eyes.png");
    public Identifier eye_texture = EYE_DEFAULT_TEXTURE;
    private static final Identifier DEFAULT_HEATED_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem_heated.png");
    public Identifier Heatedtexture = DEFAULT_HEATED_TEXTURE;
    public int potionColour;
    public AnimationState use_item = new AnimationState();
    public boolean heated;
    /**
     * The block shown on the antenna, or empty when the antenna holds no block item.
     */
    public Optional<BlockState> blockOnAntenna = Optional.empty();
}
