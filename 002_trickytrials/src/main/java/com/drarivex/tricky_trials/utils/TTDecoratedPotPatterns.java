/*
 * Holds registry keys for two decorated pot patterns in the tricky_trials namespace; a key names
 * an entry but does not create one.
 */
package com.drarivex.tricky_trials.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;

public class TTDecoratedPotPatterns {
    public static final ResourceKey<DecoratedPotPattern> NOTE = create("note_pottery_pattern");
    public static final ResourceKey<DecoratedPotPattern> BARS = create("bars_pottery_pattern");

    /**
     * Builds a key in the pot pattern registry, e.g. "note_pottery_pattern" becomes
     * tricky_trials:note_pottery_pattern.
     */
    private static ResourceKey<DecoratedPotPattern> create(String name) {
        return ResourceKey.create(Registries.DECORATED_POT_PATTERN, Identifier.fromNamespaceAndPath("tricky_trials", name));
    }
}
