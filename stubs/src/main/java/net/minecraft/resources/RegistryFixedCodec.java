// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

/** A registry entry written as its id and read back from the registries the ops carry. */
public final class RegistryFixedCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;

    private RegistryFixedCodec(ResourceKey<? extends Registry<E>> registryKey) {
        this.registryKey = registryKey;
    }

    public static <E> RegistryFixedCodec<E> create(ResourceKey<? extends Registry<E>> registryKey) {
        return new RegistryFixedCodec<>(registryKey);
    }

    @Override
    public JsonElement write(Holder<E> value, DynamicOps<?> ops) {
        return new JsonPrimitive(value.unwrapKey().orElseThrow(() -> new IllegalArgumentException("Can't serialize unregistered value " + value)).identifier().toString());
    }

    @Override
    public Holder<E> read(JsonElement json, DynamicOps<?> ops) {
        // Failures throw here, where Minecraft's codec returns an error result.
        if (!(ops instanceof RegistryOps<?> registryOps)) {
            throw new IllegalArgumentException("Can't access registry " + registryKey);
        }
        ResourceKey<E> key = ResourceKey.create(registryKey, Identifier.parse(json.getAsString()));
        return registryOps.lookupProvider().<E>lookupOrThrow(registryKey).get(key)
                .<Holder<E>>map(h -> h).orElseThrow(() -> new IllegalArgumentException("Failed to get element " + key));
    }
}
