/*
 * Declares resource keys for the mod's vault loot tables and refuses to declare the same path
 * twice. Each constant calls register(String), which adds the tricky_trials namespace and records
 * the key in LOCATIONS during class initialisation. LOCATIONS must stay declared above the
 * constants, or it would still be null when they run.
 */
package com.drarivex.tricky_trials.core;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class TTLoottables {
    private static final Set<ResourceKey<LootTable>> LOCATIONS = Sets.newHashSet();



    public static final ResourceKey<LootTable> WOODLAND_VAULT = register("vaults/woodland_vault");
    public static final ResourceKey<LootTable> END_VAULT = register("vaults/end_vault");
    public static final ResourceKey<LootTable> DEEP_DARK_VAULT = register("vaults/deep_dark_vault");
    public static final ResourceKey<LootTable> BASTION_VAULT = register("vaults/bastion_vault");


    public static final ResourceKey<LootTable> TRICKY_VAULT = register("vaults/tricky_trials_vault");
    public static final ResourceKey<LootTable> OMINOUS_TRICKY_VAULT = register("vaults/tricky_trials_ominous_vault");
    public static final ResourceKey<LootTable> ELDER_VAULT = register("vaults/elder_vault");





    private static ResourceKey<LootTable> register(String name) {
        return register(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("tricky_trials", name)));
    }

    /**
     * Set.add returns false for a key already present, so declaring vaults/end_vault twice, for
     * example, throws IllegalArgumentException during class initialisation and the class fails to
     * load.
     */
    private static ResourceKey<LootTable> register(ResourceKey<LootTable> id) {
        if (LOCATIONS.add(id)) {
            return id;
        } else {
            throw new IllegalArgumentException(id.identifier() + " is already a registered built-in loot table");
        }
    }


}
