// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

/** Turns one mesh into another, for example a baby version of an adult mesh. */
@FunctionalInterface
public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);
}
