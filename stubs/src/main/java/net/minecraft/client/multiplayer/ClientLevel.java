// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** The client's copy of a world. */
public class ClientLevel extends Level {
    public ClientLevel(MinecraftServer server) {
        super(server, true);
    }
}
