// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.Identifier;

/** A texture on a given atlas. */
public record Material(Identifier atlasLocation, Identifier texture) {
}
