/*
 * Adds a data generation provider on the client data-gathering event. It writes the bristle
 * variant entries built by VariantsGen.bootstrap as data pack files.
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.core.TTVariantRegistry;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "tricky_trials")
public class GatherData {

    @SubscribeEvent
    public static void onGatherData(final GatherDataEvent.Client event) {
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Only the bristle registry gets a bootstrap function here, so the other six variant
        // registries get no generated files. The set of tricky_trials limits output to entries in
        // that namespace.
        event.addProvider(new DatapackBuiltinEntriesProvider(event.getGenerator().getPackOutput(), lookupProvider, new RegistrySetBuilder().add( TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY, VariantsGen::bootstrap), Set.of("tricky_trials"))).getRegistryProvider();

    }
}
