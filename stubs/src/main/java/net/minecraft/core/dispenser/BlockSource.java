// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** The dispenser that is dispensing: its world, position and state. */
public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) {
    public Vec3 center() {
        return pos.getCenter();
    }
}
