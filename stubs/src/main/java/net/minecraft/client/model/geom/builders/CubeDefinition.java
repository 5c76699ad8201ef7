// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** One box as declared: corner, size, deformation and texture offset. */
public final class CubeDefinition {
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float dimensionX;
    private final float dimensionY;
    private final float dimensionZ;
    private final CubeDeformation grow;
    private final int texU;
    private final int texV;

    CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ, CubeDeformation grow) {
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.dimensionX = dimensionX;
        this.dimensionY = dimensionY;
        this.dimensionZ = dimensionZ;
        this.grow = grow;
    }

    public ModelPart.Cube bake() {
        return new ModelPart.Cube(
                this.originX - this.grow.growX, this.originY - this.grow.growY, this.originZ - this.grow.growZ,
                this.originX + this.dimensionX + this.grow.growX, this.originY + this.dimensionY + this.grow.growY, this.originZ + this.dimensionZ + this.grow.growZ
        );
    }
}
