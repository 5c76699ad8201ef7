// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.player;

/** What a player may do, set by its game mode (only whether it can be hurt is kept). */
public class Abilities {
    public boolean invulnerable;
}
