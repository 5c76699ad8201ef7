/*
 * Loot function that writes a dreaming bottle amplifier component onto a generated item stack. The
 * amplifier comes from a number provider read from the amplifier field of the loot table, is
 * evaluated once per run and clamped before storing; setAmplifier builds the same function from
 * code through the standard conditional builder.
 */
package com.drarivex.tricky_trials.common.lootFunctions;

import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTLootFunctionType;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Set;

import net.minecraft.util.Mth;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public class SetDreamingBottleAmplifierFunction extends LootItemConditionalFunction {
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
     * Reports the context values the number provider needs, so loot validation can check they are
     * present wherever this function is used.
     */
    public Set<ContextKey<?>> getReferencedContextParams() {
        return this.amplifierGenerator.getReferencedContextParams();
    }

    public LootItemFunctionType<SetDreamingBottleAmplifierFunction> getType() {
        return TTLootFunctionType.SET_DREAMING_BOTTLE_AMPLIFIER.get();
    }

    public ItemStack run(ItemStack stack, LootContext context) {
        // A roll of 7 is stored as 4 and -2 as 0, so the component always holds 0 to 4; each run
        // draws a fresh value.
        int amplifier = Mth.clamp(this.amplifierGenerator.getInt(context), 0, 4);
        // Overwrites any amplifier already on the stack.
        stack.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(amplifier));
        return stack;
    }

    public NumberProvider amplifier() {
        return this.amplifierGenerator;
    }

    public static LootItemConditionalFunction.Builder<?> setAmplifier(NumberProvider amplifier) {
        // Loot conditions added on the builder are passed in as the list when the function is
        // built.
        return simpleBuilder(conditions -> new SetDreamingBottleAmplifierFunction(conditions, amplifier));
    }
}
