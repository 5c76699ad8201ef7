// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

public class EntityEvent {
    public static final byte START_ATTACKING = 4;
}
