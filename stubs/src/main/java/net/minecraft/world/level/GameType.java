// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    SPECTATOR;

    /** Sets what a player in this mode may do: creative and spectator players cannot be hurt. */
    public void updatePlayerAbilities(Abilities abilities) {
        // Only invulnerable is set, unlike the real method.
        abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
    }
}
