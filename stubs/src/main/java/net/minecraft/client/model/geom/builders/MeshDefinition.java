// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

import java.util.List;
import java.util.function.UnaryOperator;

/** A whole model as declared, starting from its root part. */
public class MeshDefinition {
    private final PartDefinition root;

    public MeshDefinition() {
        this(new PartDefinition(List.of(), PartPose.ZERO));
    }

    private MeshDefinition(PartDefinition root) {
        this.root = root;
    }

    public PartDefinition getRoot() {
        return this.root;
    }

    /** A copy of this mesh with the root's pose changed. */
    public MeshDefinition transformed(UnaryOperator<PartPose> transform) {
        return new MeshDefinition(this.root.transformed(transform));
    }
}
