// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity.vault;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** What only the server keeps about a vault: the players it has already rewarded. */
public class VaultServerData {
    public final Set<UUID> rewardedPlayers = new HashSet<>();
}
