// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loot tables are read lazily from classpath JSON and cached here, whereas Minecraft loads them
 * all from data packs on each reload; a missing table gives LootTable.EMPTY in both.
 */
public class ReloadableServerRegistries {
    /** Loot tables, read from data/&lt;ns&gt;/loot_table/&lt;path&gt;.json on the classpath when first asked for. */
    public static class Holder {
        private final RegistryAccess registryAccess;
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public Holder(RegistryAccess registryAccess) {
            this.registryAccess = registryAccess;
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.computeIfAbsent(key, this::load);
        }

        private LootTable load(ResourceKey<LootTable> key) {
            String path = "data/" + key.identifier().getNamespace() + "/loot_table/" + key.identifier().getPath() + ".json";
            try (InputStream in = ReloadableServerRegistries.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    return LootTable.EMPTY;
                }
                JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                return LootTable.DIRECT_CODEC.parse(RegistryOps.create(JsonOps.INSTANCE, registryAccess), json).getOrThrow();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read loot table " + path, e);
            }
        }
    }
}
