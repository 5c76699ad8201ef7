// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;

/** Fired once per pack type; built-in packs offered here join the pack list of that type. */
public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<Pack> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public void addPackFinders(Identifier packLocation, PackType packType, Component packName, PackSource packSource, boolean alwaysActive, Pack.Position packPosition) {
        // As the loader, a folder without its pack.mcmeta on the mod's classpath is no pack.
        if (packType == this.packType && AddPackFindersEvent.class.getClassLoader().getResource(packLocation.getPath() + "/pack.mcmeta") != null) {
            packs.add(new Pack(packLocation, packName, packSource, alwaysActive, packPosition));
        }
    }

    public List<Pack> getPacks() {
        return packs;
    }
}
