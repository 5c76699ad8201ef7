// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Collects the boxes of one part. Nothing is drawn, so the texture offset is not kept. */
public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ) {
        return this.addBox(originX, originY, originZ, dimensionX, dimensionY, dimensionZ, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ, CubeDeformation deformation) {
        // Only the x origin, the width and the deformation are kept; the game keeps all three
        // axes.
        this.cubes.add(new CubeDefinition(originX, dimensionX, deformation));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        return this.cubes;
    }
}
