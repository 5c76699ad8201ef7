package com.drarivex.tricky_trials.common.entity.titanium_golem;

import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;

/**
 * Per-frame client data for drawing a golem. The texture fields start at the mod's default
 * textures until extraction replaces them.
 */
public class TitaniumGolemRenderState extends ArmedEntityRenderState {
    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem.png");
    public Identifier texture = DEFAULT_TEXTURE;
    private static final Identifier EYE_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem_eyes.png");
    public Identifier eye_texture = EYE_DEFAULT_TEXTURE;
    private static final Identifier DEFAULT_HEATED_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem_heated.png");
    public Identifier Heatedtexture = DEFAULT_HEATED_TEXTURE;
    public int potionColour;
    /**
     * This is separate from the entity's own animation state and is copied over on each frame.
     */
    public AnimationState use_item = new AnimationState();
    public boolean heated;
    /**
     * The block model shown on the antenna is allocated once and reused between frames.
     */
    public final BlockModelRenderState blockOnAntenna = new BlockModelRenderState();
}
