/*
 * Bootstrap hook for the BubblzeVariant registry; its body adds nothing to the context, so no
 * variants are produced.
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.common.variant.BubblzeVariant;

import net.minecraft.data.worldgen.BootstrapContext;

public class VariantsGen {
    
    public static void bootstrap(BootstrapContext<BubblzeVariant> context) {
    }
}
