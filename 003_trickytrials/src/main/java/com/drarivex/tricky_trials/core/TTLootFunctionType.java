/*
 * Registers one loot function type, set_dreaming_bottle_amplifier, whose codec comes from
 * SetDreamingBottleAmplifierFunction; loot tables can name it as
 * tricky_trials:set_dreaming_bottle_amplifier once LOOT_FUNCTION_TYPES has been filled.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.lootFunctions.SetDreamingBottleAmplifierFunction;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTLootFunctionType {


    public static final DeferredRegister<LootItemFunctionType<?>> LOOT_FUNCTION_TYPES = DeferredRegister
            .create(Registries.LOOT_FUNCTION_TYPE, "tricky_trials");


    /**
     * LootItemFunctionType only wraps the codec, so SetDreamingBottleAmplifierFunction.CODEC alone
     * defines how the function's JSON fields are read and written.
     */
    public static final Supplier<LootItemFunctionType<SetDreamingBottleAmplifierFunction>> SET_DREAMING_BOTTLE_AMPLIFIER = LOOT_FUNCTION_TYPES
            .register("set_dreaming_bottle_amplifier", () -> new LootItemFunctionType<>(
                    SetDreamingBottleAmplifierFunction.CODEC));


}
