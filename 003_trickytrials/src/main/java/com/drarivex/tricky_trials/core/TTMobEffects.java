/*
 * Registers the mod's custom mob effects and two potions in the tricky_trials namespace through
 * NeoForge deferred registers. Each effect object is built by its supplier only when the EFFECT
 * register fires. The potions take the effect holders rather than effect objects, so nothing needs
 * the effects to exist yet. Both registers must be added to the mod event bus before any holder
 * here resolves.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.MobEffects.DreamingEffect;
import com.drarivex.tricky_trials.common.MobEffects.FireChargedEffect;
import com.drarivex.tricky_trials.common.MobEffects.RottenEffect;
import com.drarivex.tricky_trials.common.MobEffects.StunnedEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTMobEffects {
    public static final DeferredRegister<MobEffect> EFFECT = DeferredRegister.create(Registries.MOB_EFFECT, "tricky_trials");
    public static final DeferredRegister<Potion> POTION = DeferredRegister.create(Registries.POTION, "tricky_trials");

    /**
     * Typed as DreamingEffect rather than MobEffect, so callers can reach the subclass from the
     * holder without a cast.
     */
    public static final DeferredHolder<MobEffect, DreamingEffect> DREAMING = EFFECT.register("dreaming", () -> new DreamingEffect(MobEffectCategory.BENEFICIAL, 0x5263A6));

    public static final DeferredHolder<MobEffect, MobEffect> STUNNED = EFFECT.register("stunned", () -> new StunnedEffect(MobEffectCategory.HARMFUL, 0xB4AD00)
            .addAttributeModifier(Attributes.ATTACK_DAMAGE, Identifier.withDefaultNamespace("effect.haste"), -1, AttributeModifier.Operation.ADD_VALUE)
            .addAttributeModifier(Attributes.BLOCK_BREAK_SPEED, Identifier.withDefaultNamespace("player.block_break_speed"), -1, AttributeModifier.Operation.ADD_VALUE)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.speed"), -1, AttributeModifier.Operation.ADD_VALUE)
            .addAttributeModifier(Attributes.JUMP_STRENGTH, Identifier.withDefaultNamespace("generic.jump_strength"), -1, AttributeModifier.Operation.ADD_VALUE));
    /**
     * The lambda gives FireChargedEffect a draw from 3 to 6 inclusive, taken from whatever
     * RandomSource it is passed.
     */
    public static final DeferredHolder<MobEffect, MobEffect> FIRE_CHARGE = EFFECT.register("fire_charged", () ->
            new FireChargedEffect(MobEffectCategory.HARMFUL, 0x7A0000, (random) -> Mth.randomBetweenInclusive(random, 3, 6)));
    public static final DeferredHolder<MobEffect, MobEffect> ROTTEN = EFFECT.register("rotten", () -> new RottenEffect(MobEffectCategory.HARMFUL, 0x776900));

    /**
     * 3600 ticks is three minutes at 20 ticks per second. The effect holder works directly as the
     * Holder that MobEffectInstance needs.
     */
    public static final DeferredHolder<Potion, Potion> FIRE_CHARGE_POTION = POTION.register("fire_charged", () ->
            new Potion("fire_charged", new MobEffectInstance(FIRE_CHARGE, 3600)));
    public static final DeferredHolder<Potion, Potion> ROTTEN_POTION = POTION.register("rotten", () ->
            new Potion("rotten", new MobEffectInstance(ROTTEN, 3600)));
}
