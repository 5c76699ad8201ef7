// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** A pack the player can turn on: where it is, its title, its source and how it is placed (packs are listed by type). */
public record Pack(Identifier location, Component title, PackSource source, boolean required, Position defaultPosition) {
    public enum Position {
        TOP
    }
}
