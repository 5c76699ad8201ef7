/*
 * Names three armor trim patterns and builds their entries for the data-driven trim pattern
 * registry. Callers pass a BootstrapContext and call register once per key. The keys alone only
 * point at patterns that must exist in generated or shipped data.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Util;
import net.minecraft.world.item.equipment.trim.TrimPattern;
import net.minecraft.world.item.equipment.trim.TrimPatterns;

public class TTTrimRegistry {
    public static final ResourceKey<TrimPattern> HEAVY = registryKey("heavy");
    public static final ResourceKey<TrimPattern> OMEN = registryKey("omen");
    public static final ResourceKey<TrimPattern> ELDER = registryKey("elder");

    public static void register(BootstrapContext<TrimPattern> context, ResourceKey<TrimPattern> registryKey) {
        // The asset id comes from the key. For HEAVY the description key is
        // trim_pattern.tricky_trials.heavy, and false marks the pattern as not a decal.
        TrimPattern trimPattern = new TrimPattern(
                TrimPatterns.defaultAssetId(registryKey),
                Component.translatable(Util.makeDescriptionId("trim_pattern", registryKey.identifier())),
                false
        );
        context.register(registryKey, trimPattern);
    }

    private static ResourceKey<TrimPattern> registryKey(String path) {
        return ResourceKey.create(Registries.TRIM_PATTERN, Identifier.fromNamespaceAndPath("tricky_trials", path));
    }
}
