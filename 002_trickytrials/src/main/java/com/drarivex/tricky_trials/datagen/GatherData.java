/*
 * Subscribes to NeoForge's client data-gathering event and registers one recipe provider, built
 * from the generator's pack output and the event's registry lookup future.
 */
package com.drarivex.tricky_trials.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber( modid = "tricky_trials")
public class GatherData {
    @SubscribeEvent
    public static void onGatherData(GatherDataEvent.Client event) {
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        // The runner is added to the event, so it runs as part of this data generation pass.
        event.addProvider( new RecipeGenerator.Runner( event.getGenerator().getPackOutput(), event.getLookupProvider()));
    }
}
