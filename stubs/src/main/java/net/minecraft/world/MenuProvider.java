// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

/** Something a player can open a menu on. */
public interface MenuProvider extends MenuConstructor {
}
