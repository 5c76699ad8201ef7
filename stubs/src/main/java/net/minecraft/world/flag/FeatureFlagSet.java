// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.flag;

/** A set of enabled features; nothing checks one in the stand-in, so the members are not kept. */
public record FeatureFlagSet() {
}
