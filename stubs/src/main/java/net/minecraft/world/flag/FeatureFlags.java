// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag();
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();
}
