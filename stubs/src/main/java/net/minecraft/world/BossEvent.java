// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world;

import net.minecraft.util.Mth;

/** A boss bar: fill from 0 to 1, colour, style, and whether it fogs the world (nothing shows its name). */
public abstract class BossEvent {
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected boolean createWorldFog;

    public BossEvent(BossBarColor color, BossBarOverlay overlay) {
        this.color = color;
        this.overlay = overlay;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped here; Minecraft's BossEvent stores the value as given.
        this.progress = Mth.clamp(progress, 0.0F, 1.0F);
    }

    public BossBarColor getColor() {
        return color;
    }

    public BossBarOverlay getOverlay() {
        return overlay;
    }

    public boolean shouldCreateWorldFog() {
        return createWorldFog;
    }

    public BossEvent setCreateWorldFog(boolean createWorldFog) {
        this.createWorldFog = createWorldFog;
        return this;
    }

    public enum BossBarColor {
        GREEN
    }

    public enum BossBarOverlay {
        NOTCHED_6
    }
}
