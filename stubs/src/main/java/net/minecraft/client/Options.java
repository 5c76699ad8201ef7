// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client;

/** The player's settings. */
public class Options {
    /** How strongly speed and effects change the field of view, from 0 to 1; 1 by default. */
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0);

    public OptionInstance<Double> fovEffectScale() {
        return this.fovEffectScale;
    }
}
