// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** The data-pack registries mods declared, by key, as the loader collected them. */
public final class DataPackRegistriesHooks {
    private static final Map<ResourceKey<?>, DataPackRegistryEvent.DataPackRegistryData<?>> REGISTRIES = new LinkedHashMap<>();

    private DataPackRegistriesHooks() {
    }

    public static void add(DataPackRegistryEvent.DataPackRegistryData<?> data) {
        REGISTRIES.put(data.key(), data);
    }

    public static Map<ResourceKey<?>, DataPackRegistryEvent.DataPackRegistryData<?>> getRegistries() {
        return REGISTRIES;
    }
}
