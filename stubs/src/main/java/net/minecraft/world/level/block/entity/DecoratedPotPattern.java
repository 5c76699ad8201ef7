// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

/** A pattern a pot side can show; only its registry key is used (the texture comes from Sheets). */
public record DecoratedPotPattern() {
}
