/*
 * Holds the living-entity render snapshot for the bubblze mob. It carries five animation
 * timelines, three integer colours, five texture layers (body, algea, bubbles, untinted bubble
 * overlay and eyes), a tints flag and the variant. Each texture field starts at its own default
 * location and can be replaced per instance. The constructor sets all three colours to 0 and tints
 * starts false, so a fresh state carries zero colours until something assigns them.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import com.drarivex.tricky_trials.common.variant.BubblzeVariant;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

public class BubzeRenderState extends LivingEntityRenderState {
    public AnimationState idle_surface = new AnimationState();
    public AnimationState idle_underwater = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState swim = new AnimationState();
    public AnimationState dash = new AnimationState();
    /**
     * These are raw integer colours with no range checks here; each must be set on its own.
     */
    public int bodyColor;
    public int algeaColor;
    public int bubbleColor;

    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze.png");
    private static final ResourceLocation ALGEA_DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_algea.png");
    private static final ResourceLocation BUBBLES_DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_bubbles.png");
    private static final ResourceLocation EYES_DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_eyes.png");
    private static final ResourceLocation BUBBLES_OVERLAY_DEFAULT_TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/bubblze/bubblze_bubbles_no_tint.png");
    public ResourceLocation texture = DEFAULT_TEXTURE;
    public ResourceLocation Algeatexture = ALGEA_DEFAULT_TEXTURE;
    public ResourceLocation Bubblestexture = BUBBLES_DEFAULT_TEXTURE;
    public ResourceLocation BubblesOverlaytexture = BUBBLES_OVERLAY_DEFAULT_TEXTURE;
    public ResourceLocation Eyestexture = EYES_DEFAULT_TEXTURE;
    public boolean tints;
    /**
     * Java leaves this null on a new state, unlike the texture fields, which all start at a
     * default location.
     */
    public BubblzeVariant variant;

    public BubzeRenderState() {
        bodyColor = 0;
        algeaColor = 0;
        bubbleColor = 0;
    }
}
