// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    WATER,
    FIRE,
    DAMAGING_IN_NEIGHBOR,
    FIRE_IN_NEIGHBOR
}
