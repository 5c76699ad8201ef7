// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.resources.Identifier;

/** Locations of the vanilla layers the mod bakes. */
public class ModelLayers {
    public static final ModelLayerLocation SKELETON = register("skeleton", "main");
    public static final ArmorModelSet<ModelLayerLocation> SKELETON_ARMOR = registerArmorSet("skeleton");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_ARMOR = registerArmorSet("zombie");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_BABY_ARMOR = registerArmorSet("zombie_baby");

    private static ModelLayerLocation register(String model, String layer) {
        // Repeated locations are not checked here; Minecraft's ModelLayers throws on a duplicate
        // registration.
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
    }

    private static ArmorModelSet<ModelLayerLocation> registerArmorSet(String model) {
        return new ArmorModelSet<>(register(model, "helmet"), register(model, "chestplate"), register(model, "leggings"), register(model, "boots"));
    }
}
