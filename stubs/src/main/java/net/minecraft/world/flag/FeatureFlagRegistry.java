// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.flag;

/** The known feature flags. */
public class FeatureFlagRegistry {
    /**
     * The flags are ignored here; Minecraft's subset holds exactly the given flags.
     */
    public FeatureFlagSet subset(FeatureFlag... flags) {
        return new FeatureFlagSet();
    }
}
