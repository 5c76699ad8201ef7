// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.enchantment;

/** Marks an item as enchantable (nothing enchants in the stand-in, so how well is not kept). */
public record Enchantable() {
}
