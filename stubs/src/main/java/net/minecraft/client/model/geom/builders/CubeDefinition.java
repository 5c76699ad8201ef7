// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** One box as declared: its x corner, x size and deformation (the only extent anything reads). */
public final class CubeDefinition {
    private final float originX;
    private final float dimensionX;
    private final CubeDeformation grow;

    CubeDefinition(float originX, float dimensionX, CubeDeformation grow) {
        this.originX = originX;
        this.dimensionX = dimensionX;
        this.grow = grow;
    }

    public ModelPart.Cube bake() {
        return new ModelPart.Cube(this.originX - this.grow.growX, this.originX + this.dimensionX + this.grow.growX);
    }
}
