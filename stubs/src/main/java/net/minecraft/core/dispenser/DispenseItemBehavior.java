// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

/** What a dispenser does with a stack of one item; returns what is left in the slot. */
public interface DispenseItemBehavior {
    ItemStack dispense(BlockSource source, ItemStack stack);
}
