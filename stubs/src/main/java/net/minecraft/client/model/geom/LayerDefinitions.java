// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;

/** The definitions of the vanilla layers in ModelLayers. */
public class LayerDefinitions {
    /** Leggings sit closest to the body; the other pieces are grown further out. */
    private static final CubeDeformation INNER_ARMOR_DEFORMATION = new CubeDeformation(0.5F);
    private static final CubeDeformation OUTER_ARMOR_DEFORMATION = new CubeDeformation(1.0F);

    /**
     * Unlike the game, whose createRoots returns a definition for every vanilla layer, this stub
     * fills in only the skeleton body and the three armor sets, so EntityModelSet.bakeLayer throws
     * for any other layer.
     */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        roots.put(ModelLayers.SKELETON, SkeletonModel.createBodyLayer());
        ArmorModelSet<LayerDefinition> armor = new ArmorModelSet<>(
                LayerDefinition.create(HumanoidModel.createMesh(OUTER_ARMOR_DEFORMATION, 0.0F), 64, 32),
                LayerDefinition.create(HumanoidModel.createMesh(OUTER_ARMOR_DEFORMATION, 0.0F), 64, 32),
                LayerDefinition.create(HumanoidModel.createMesh(INNER_ARMOR_DEFORMATION, 0.0F), 64, 32),
                LayerDefinition.create(HumanoidModel.createMesh(OUTER_ARMOR_DEFORMATION, 0.0F), 64, 32)
        );
        putArmor(roots, ModelLayers.SKELETON_ARMOR, armor);
        putArmor(roots, ModelLayers.ZOMBIE_ARMOR, armor);
        putArmor(roots, ModelLayers.ZOMBIE_BABY_ARMOR, armor.map(layer -> layer.apply(HumanoidModel.BABY_TRANSFORMER)));
        return roots;
    }

    private static void putArmor(Map<ModelLayerLocation, LayerDefinition> roots, ArmorModelSet<ModelLayerLocation> locations, ArmorModelSet<LayerDefinition> layers) {
        roots.put(locations.head(), layers.head());
        roots.put(locations.chest(), layers.chest());
        roots.put(locations.legs(), layers.legs());
        roots.put(locations.feet(), layers.feet());
    }
}
