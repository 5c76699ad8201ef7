// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item: an item itself or a block with an item form. */
public interface ItemLike {
    Item asItem();
}
