// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.Identifier;

/** A pattern a pot side can show, named by the id of its texture. */
public record DecoratedPotPattern(Identifier assetId) {
}
