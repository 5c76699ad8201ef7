/*
 * Loot function that writes a dreaming bottle amplifier component onto each stack it processes.
 * The codec reads the shared loot-condition list plus an "amplifier" number provider. run draws an
 * int from that provider in the current loot context, clamps it and stores it on the stack.
 * getReferencedContextParams passes on whatever context values the provider needs.
 */
package com.drarivex.tricky_trials.common.lootFunctions;

import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Set;

import net.minecraft.util.Mth;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class SetDreamingBottleAmplifierFunction extends LootItemConditionalFunction {
    /**
     * Condition fields come from commonFields; the amplifier is a full number provider, so a
     * constant, a uniform range or any other provider type can feed it.
     */
    public static final MapCodec<SetDreamingBottleAmplifierFunction> CODEC = RecordCodecBuilder.mapCodec(
            instance -> commonFields(instance)
                    .and(NumberProviders.CODEC.fieldOf("amplifier").forGetter(function -> function.amplifierGenerator))
                    .apply(instance, SetDreamingBottleAmplifierFunction::new)
    );
    private final NumberProvider amplifierGenerator;

    private SetDreamingBottleAmplifierFunction(List<LootItemCondition> conditions, NumberProvider amplifierGenerator) {
        super(conditions);
        this.amplifierGenerator = amplifierGenerator;
    }

    /**
     * Forwarding the provider's context keys lets loot-table validation report a provider that
     * reads a value the current context lacks.
     */
    public Set<ContextKey<?>> getReferencedContextParams() {
        return this.amplifierGenerator.getReferencedContextParams();
    }

    public MapCodec<? extends LootItemConditionalFunction> codec() {
        return CODEC;
    }

    public ItemStack run(ItemStack stack, LootContext context) {
        // Any draw is forced into 0..4, so a provider rolling 7 stores 4 and one rolling -2 stores
        // 0.
        int amplifier = Mth.clamp(this.amplifierGenerator.getInt(context), 0, 4);
        // The stack is changed in place and returned, and any amplifier component already on it is
        // replaced.
        stack.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(amplifier));
        return stack;
    }

    public NumberProvider amplifier() {
        return this.amplifierGenerator;
    }

    /**
     * simpleBuilder collects the conditions attached to the builder and calls the private
     * constructor with them once the builder is built.
     */
    public static LootItemConditionalFunction.Builder<?> setAmplifier(NumberProvider amplifier) {
        return simpleBuilder(conditions -> new SetDreamingBottleAmplifierFunction(conditions, amplifier));
    }
}
