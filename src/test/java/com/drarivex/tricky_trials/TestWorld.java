package com.drarivex.tricky_trials;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.LoaderExample;

import java.util.UUID;

/** Boots the mod once through the loader example, as the game would, and makes fresh worlds and players. */
public final class TestWorld {
    private TestWorld() {
    }

    /**
     * Every helper calls this, so each call goes through boot again. Tests that only need the mod
     * registered call it directly before looking anything up.
     */
    public static LoaderExample.LoadedMod mod() {
        return LoaderExample.boot(TrickyTrialsMod.class.getName());
    }

    /** A new server world with a stone floor under y = 0 around the origin. */
    public static ServerLevel level() {
        ServerLevel level = new ServerLevel(mod().server);
        // This lays a 17 by 17 stone floor with its top face at y = 0, running from -8 to 8 in x
        // and z. Flag 2 sends each change to clients without neighbour updates.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-8, -1, -8), new BlockPos(8, -1, 8))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 2);
        }
        return level;
    }

    /** A survival player standing at the origin of the world. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(mod().server, level, new GameProfile(UUID.randomUUID(), "tester"));
        // The x and z of 0.5 centre the player on block (0, 0), and y = 0 puts them on top of the
        // floor.
        player.setPos(0.5, 0.0, 0.5);
        level.addFreshEntity(player);
        return player;
    }
}
