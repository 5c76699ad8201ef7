// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;


/** Something that holds or shows an item, for item models that depend on their holder. */
public interface ItemOwner {
}
