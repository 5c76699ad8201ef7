// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.flag;

/** A game feature that content can require; every feature is on in the stand-in, so flags carry no name. */
public record FeatureFlag() {
}
