// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    /** Sets what a player in this mode may do: creative players build instantly, fly and cannot be hurt. */
    public void updatePlayerAbilities(Abilities abilities) {
        boolean creative = this == CREATIVE;
        abilities.instabuild = creative;
        abilities.invulnerable = creative || this == SPECTATOR;
        abilities.mayfly = creative || this == SPECTATOR;
        abilities.flying = this == SPECTATOR;
        abilities.mayBuild = this == SURVIVAL || creative;
    }
}
