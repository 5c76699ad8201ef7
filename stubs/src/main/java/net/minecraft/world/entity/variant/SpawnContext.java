// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;

/** The world a mob is spawning in, for its variant's conditions (the only condition kept does not depend on the spot). */
public record SpawnContext(ServerLevelAccessor level) {
    /**
     * The pos argument is dropped here; Minecraft's spawn context keeps the position and its
     * biome.
     */
    public static SpawnContext create(ServerLevelAccessor level, BlockPos pos) {
        return new SpawnContext(level);
    }
}
