/*
 * Per-frame data read by the Bubblze renderer and its layers: five animation states, two colours,
 * and a texture path plus a tint flag for each of five texture slots.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze;

import com.drarivex.tricky_trials.common.variant.BubblzeVariant;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AnimationState;

public class BubzeRenderState extends LivingEntityRenderState {
    /**
     * The renderer overwrites each animation state with copyFrom from the entity on every
     * extraction.
     */
    public AnimationState idle_surface = new AnimationState();
    public AnimationState idle_underwater = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState swim = new AnimationState();
    public AnimationState dash = new AnimationState();
    /**
     * Passed as the tint colour by a layer whose tint flag is set.
     */
    public int bodyColor;
    /**
     * Filled from the entity's foliage colour.
     */
    public int algeaColor;
    /**
     * Defaults that stay in place until the renderer overwrites the five path fields from the
     * variant.
     */
    private static final Identifier DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze.png");
    private static final Identifier ALGEA_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_algea.png");
    private static final Identifier BUBBLES_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_bubbles.png");
    private static final Identifier EYES_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_eyes.png");
    private static final Identifier BUBBLES_OVERLAY_DEFAULT_TEXTURE = Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_bubbles_no_tint.png");
    public Identifier texture = DEFAULT_TEXTURE;
    public Identifier Algeatexture = ALGEA_DEFAULT_TEXTURE;
    public Identifier Bubblestexture = BUBBLES_DEFAULT_TEXTURE;
    public Identifier BubblesOverlaytexture = BUBBLES_OVERLAY_DEFAULT_TEXTURE;
    public Identifier Eyestexture = EYES_DEFAULT_TEXTURE;
    /**
     * Tint flags copied from each slot's asset info. Each one makes its layer choose between
     * bodyColor and -1.
     */
    public boolean Texturetints;
    public boolean Algeatints;
    public boolean Bubblestints;
    public boolean BubblesOverlaytints;
    public boolean Eyestints;
    public BubblzeVariant variant;
}
