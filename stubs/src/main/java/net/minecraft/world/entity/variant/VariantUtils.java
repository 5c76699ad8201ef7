// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import java.util.Optional;

/** Picking, saving and loading mob variants held in a data-pack registry; saved as "variant": id. */
public class VariantUtils {
    public static final String TAG_VARIANT = "variant";

    /** The default variant (by its key), else any variant in the registry. */
    public static <T> Holder<T> getDefaultOrAny(RegistryAccess registryAccess, ResourceKey<T> defaultKey) {
        ResourceKey<Registry<T>> registryKey = ResourceKey.createRegistryKey(defaultKey.registry());
        Registry<T> registry = registryAccess.lookupOrThrow(registryKey);
        Optional<? extends Holder<T>> preferred = registry.get(defaultKey);
        if (preferred.isPresent()) {
            return preferred.get();
        }
        return registry.listElements().findFirst().orElseThrow(() -> new IllegalStateException("Registry " + registryKey + " has no variants"));
    }

    /** A variant chosen for the spawn: among those whose conditions match best, at random. */
    public static <T extends PriorityProvider<SpawnContext, ?>> Optional<Holder.Reference<T>> selectVariantToSpawn(SpawnContext context, ResourceKey<Registry<T>> registryKey) {
        Registry<T> registry = context.level().registryAccess().lookupOrThrow(registryKey);
        return PriorityProvider.pick(registry.listElements(), Holder::value, context.level().getLevel().getRandom(), context);
    }

    public static void writeVariant(ValueOutput output, Holder<?> variant) {
        variant.unwrapKey().ifPresent(key -> output.store(TAG_VARIANT, Identifier.CODEC, key.identifier()));
    }

    /** The saved variant, if the save names one the registry knows. */
    public static <T> Optional<Holder<T>> readVariant(ValueInput input, ResourceKey<? extends Registry<T>> registryKey) {
        return input.read(TAG_VARIANT, Identifier.CODEC)
                .flatMap(id -> input.lookup().<T>lookupOrThrow(registryKey).get(ResourceKey.create(registryKey, id)))
                .map(holder -> holder);
    }
}
