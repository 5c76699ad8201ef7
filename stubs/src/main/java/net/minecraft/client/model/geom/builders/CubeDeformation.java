// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

/** How far a box grows outwards on each side, in model units (the stand-in keeps only the x axis). */
public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0.0F);
    final float growX;

    public CubeDeformation(float grow) {
        this.growX = grow;
    }

    public CubeDeformation extend(float grow) {
        return new CubeDeformation(this.growX + grow);
    }
}
