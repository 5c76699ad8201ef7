package com.drarivex.tricky_trials;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config. It has no entries yet; TrickyTrialsMod registers SPEC with the loader,
 * which creates and loads the config file.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Built from an empty builder, so entries must be added to BUILDER before this line.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
