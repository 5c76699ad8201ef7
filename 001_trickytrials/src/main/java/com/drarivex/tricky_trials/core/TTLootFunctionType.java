/*
 * Registers the dreaming bottle amplifier loot function's codec as a loot function type in the
 * tricky_trials namespace. The entry only exists once LOOT_FUNCTION_TYPES is attached to an event
 * bus and registration has run.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.lootFunctions.SetDreamingBottleAmplifierFunction;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTLootFunctionType {
    public static final DeferredRegister<MapCodec<? extends LootItemFunction>> LOOT_FUNCTION_TYPES = DeferredRegister.create(
            Registries.LOOT_FUNCTION_TYPE, "tricky_trials");

    /**
     * The registered id, tricky_trials:set_dreaming_bottle_amplifier, is the function type name
     * loot tables use to pick this codec.
     */
    public static final Supplier<MapCodec<? extends LootItemFunction>> SET_DREAMING_BOTTLE_AMPLIFIER = LOOT_FUNCTION_TYPES.register("set_dreaming_bottle_amplifier",
            () -> SetDreamingBottleAmplifierFunction.CODEC);


}
