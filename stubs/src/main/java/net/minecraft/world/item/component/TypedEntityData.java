// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.component;

/** Entity data carried by an item, e.g. the entity type a spawn egg spawns. */
public record TypedEntityData<IdType>(IdType type) {
}
