// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity.trialspawner;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** A trial spawner's progress: the players it saw, the mobs it has out and its cooldown. */
public class TrialSpawnerStateData {
    public final Set<UUID> detectedPlayers = new HashSet<>();
    public final Set<UUID> currentMobs = new HashSet<>();
    public long cooldownEndsAt;

    /** Forgets the players, mobs and cooldown, as for a fresh trial. */
    public void reset() {
        detectedPlayers.clear();
        currentMobs.clear();
        cooldownEndsAt = 0;
    }
}
