// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.levelgen.structure;

/** A kind of generated structure; the mod only names its tags. */
public abstract class Structure {
}
