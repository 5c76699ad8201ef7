// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.flag;

/** A named game feature that content can require. */
public record FeatureFlag(String name) {
}
