/*
 * Registers the codecs of two global loot modifiers under the tricky_trials namespace, so modifier
 * JSON files can use the types tricky_trials:add_item and tricky_trials:remove_item. Each supplier
 * returns the codec constant already defined on the modifier class, where the modifiers' behaviour
 * lives.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.loot.AddItemLootModifier;
import com.drarivex.tricky_trials.common.loot.RemoveItemLootModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class TTLootModifiersRegistry {


    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister
            .create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "tricky_trials");



         /**
          * The lambda returns an existing static codec rather than building one, so the registry
          * and the modifier class share the same instance.
          */
         public static final Supplier<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("add_item", () -> AddItemLootModifier.CODEC);

        public static final Supplier<MapCodec<? extends IGlobalLootModifier>> REMOVE_ITEM = LOOT_MODIFIER_SERIALIZERS.register("remove_item", () -> RemoveItemLootModifier.CODEC);

}
