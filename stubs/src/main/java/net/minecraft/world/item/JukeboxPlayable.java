// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

/** Makes an item a music disc: the song the jukebox plays for it. */
public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
