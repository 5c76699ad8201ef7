/*
 * Holds a key naming the venturous jukebox song. Lookups succeed only if an entry
 * tricky_trials:venturous exists in the data-driven JUKEBOX_SONG registry.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public class TTResourceKeys {

    public static ResourceKey<JukeboxSong> VENTUROUS = create("venturous");

    private static ResourceKey<JukeboxSong> create(String path) {
        return ResourceKey.create(
                Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("tricky_trials", path)
        );
    }
}
