// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.feature;

/** Holds the crumbling overlay handed along with a submitted model while a block is being broken. */
public class ModelFeatureRenderer {
    /** The overlay of a block being broken; the mod only ever passes none. */
    public record CrumblingOverlay() {
    }
}
