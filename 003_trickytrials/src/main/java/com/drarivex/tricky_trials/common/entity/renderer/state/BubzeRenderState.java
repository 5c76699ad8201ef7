/*
 * Per-frame render data for the bubblze: five animation states and five replaceable texture paths,
 * each with a default. The state also holds three colors, a tint flag and the variant.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import com.drarivex.tricky_trials.common.variant.BubblzeVariant;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;

public class BubzeRenderState extends LivingEntityRenderState{
    public AnimationState idle_surface = new AnimationState();
    public AnimationState idle_underwater = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState swim = new AnimationState();
    public AnimationState dash = new AnimationState();

    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/bubblze/bubblze.png");
    private static final Identifier ALGEA_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/bubblze/bubblze_algea.png");
    private static final Identifier BUBBLES_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/bubblze/bubblze_bubbles.png");
    private static final Identifier EYES_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/bubblze/bubblze_eyes.png");
    private static final Identifier BUBBLES_OVERLAY_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials","textures/entity/bubblze/bubblze_bubbles_no_tint.png");
    /**
     * Each texture field is public and starts at its matching default above, so a renderer can
     * overwrite any one of them and keep the rest.
     */
    public Identifier texture = DEFAULT_TEXTURE;
    public Identifier Algeatexture = ALGEA_DEFAULT_TEXTURE;
    public Identifier Bubblestexture = BUBBLES_DEFAULT_TEXTURE;
    public Identifier BubblesOverlaytexture = BUBBLES_OVERLAY_DEFAULT_TEXTURE;
    public Identifier Eyestexture = EYES_DEFAULT_TEXTURE;

    /**
     * The colors start at 0 and the tints flag at false until something sets them.
     */
    public int bodyColor = 0;
    public int algeaColor = 0;
    public int bubbleColor = 0;
    public boolean tints;

    /**
     * No default is given, so this stays null until assigned.
     */
    public BubblzeVariant variant;
}
