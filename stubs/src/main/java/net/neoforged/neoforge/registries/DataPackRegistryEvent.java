// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class DataPackRegistryEvent extends Event implements IModBusEvent {
    /** A registry a data pack fills: its key, the codec its files are read with, and its settings (synced when it has a network codec). */
    public record DataPackRegistryData<T>(ResourceKey<Registry<T>> key, Codec<T> codec, int maxId, boolean sync) {
    }

    public static final class NewRegistry extends DataPackRegistryEvent {
        private final List<DataPackRegistryData<?>> registries = new ArrayList<>();

        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec, Consumer<RegistryBuilder<T>> consumer) {
            RegistryBuilder<T> builder = new RegistryBuilder<>(key);
            consumer.accept(builder);
            registries.add(new DataPackRegistryData<>(key, codec, builder.getMaxId(), networkCodec != null));
        }

        public List<DataPackRegistryData<?>> getRegistries() {
            return registries;
        }
    }
}
