// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.redstone;

/** Which way a redstone update travels; the mod only passes it on. */
public final class Orientation {
    private Orientation() {
    }
}
