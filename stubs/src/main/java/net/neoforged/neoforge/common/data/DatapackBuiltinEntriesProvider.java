// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DataPackRegistriesHooks;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Builds the given data-pack registries from their bootstrap functions and writes the entries of
 * the given namespaces as JSON, each through its registry's codec, to data/&lt;ns&gt;/&lt;registry&gt;/&lt;name&gt;.json.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registryProvider;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
        this.registryProvider = registries.thenApply(this::withBuilt);
    }

    private HolderLookup.Provider withBuilt(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Registry<?>> built = new HashMap<>();
        for (RegistrySetBuilder.Entry<?> entry : builder.getEntries()) {
            built.put(entry.key(), entry.build());
        }
        return new RegistryAccess.Frozen(built) {
            @Override
            @SuppressWarnings("unchecked")
            public <E> java.util.Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> registry = built.get(key);
                return registry != null ? java.util.Optional.of((Registry<E>) registry) : ((RegistryAccess) base).lookup(key);
            }
        };
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cachedOutput) {
        return registryProvider.thenAccept(provider -> {
            for (RegistrySetBuilder.Entry<?> entry : builder.getEntries()) {
                write(cachedOutput, provider, entry.key());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void write(CachedOutput cachedOutput, HolderLookup.Provider provider, ResourceKey<? extends Registry<T>> key) {
        DataPackRegistryEvent.DataPackRegistryData<T> data = (DataPackRegistryEvent.DataPackRegistryData<T>) DataPackRegistriesHooks.getRegistries().get(key);
        if (data == null) {
            throw new IllegalStateException("No codec for data-pack registry " + key);
        }
        Codec<T> codec = data.codec();
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, provider);
        Identifier registryId = key.identifier();
        String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
        provider.<T>lookupOrThrow(key).listElements().forEach((Holder.Reference<T> holder) -> {
            Identifier id = holder.key().identifier();
            if (!modIds.contains(id.getNamespace())) {
                return;
            }
            JsonElement json = codec.encodeStart(ops, holder.value()).getOrThrow();
            Path path = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + dir + "/" + id.getPath() + ".json");
            try {
                // The JSON is written pretty-printed with its keys in the order the codec produced
                // them, unlike NeoForge's provider, which writes through DataProvider.saveStable
                // and so sorts the keys.
                cachedOutput.writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
