// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

/** The patterns on a banner or shield; the mod only gives shields none. */
public record BannerPatternLayers() {
    /**
     * No layer list here, unlike Minecraft.
     */
    public static final BannerPatternLayers EMPTY = new BannerPatternLayers();
}
