// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/** A part as declared: its boxes, its rest pose and its named children. */
public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(cubes.getCubes(), partPose);
        // A replaced child's own children are lost here; the game carries them over to the new
        // child.
        this.children.put(name, child);
        return child;
    }

    /** A copy of this part whose own pose is changed; the children are shared. */
    PartDefinition transformed(UnaryOperator<PartPose> transform) {
        PartDefinition copy = new PartDefinition(this.cubes, transform.apply(this.partPose));
        copy.children.putAll(this.children);
        return copy;
    }

    /** Builds the part tree; each part starts in, and resets to, its declared pose. */
    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> bakedChildren = new LinkedHashMap<>();
        this.children.forEach((name, child) -> bakedChildren.put(name, child.bake(texWidth, texHeight)));
        List<ModelPart.Cube> bakedCubes = new ArrayList<>();
        for (CubeDefinition cube : this.cubes) {
            bakedCubes.add(cube.bake());
        }
        ModelPart part = new ModelPart(bakedCubes, bakedChildren);
        part.setInitialPose(this.partPose);
        part.loadPose(this.partPose);
        return part;
    }
}
