// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/** Factories for the render types the mod and its renderers draw with. */
public final class RenderTypes {
    private RenderTypes() {
    }

    public static RenderType entityCutout(Identifier texture) {
        return new RenderType("entity_cutout", texture, 0.0F, 0.0F);
    }

    public static RenderType entityCutoutNoCull(Identifier texture) {
        return new RenderType("entity_cutout_no_cull", texture, 0.0F, 0.0F);
    }

    public static RenderType armorCutoutNoCull(Identifier texture) {
        return new RenderType("armor_cutout_no_cull", texture, 0.0F, 0.0F);
    }

    /** Drawn at full brightness whatever the light. */
    public static RenderType eyes(Identifier texture) {
        return new RenderType("eyes", texture, 0.0F, 0.0F);
    }

    /** A translucent type whose texture is shifted by (u, v), used for scrolling wind textures. */
    public static RenderType breezeWind(Identifier texture, float u, float v) {
        return new RenderType("breeze_wind", texture, u, v);
    }
}
