// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * The server is ignored; NeoForge keeps it.
     */
    public ServerStartingEvent(MinecraftServer server) {
    }
}
