// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.Identifier;

import java.util.List;

/** The patterns on a banner or shield, bottom first, each a pattern id. */
public record BannerPatternLayers(List<Identifier> layers) {
    public static final BannerPatternLayers EMPTY = new BannerPatternLayers(List.of());
}
