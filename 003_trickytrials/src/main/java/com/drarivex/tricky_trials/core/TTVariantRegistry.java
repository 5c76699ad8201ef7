/*
 * Defines the seven mob variant types the mod loads from data packs, each with a registry key, an
 * entity data serializer, and an item data component, all built from that variant's own codecs.
 * Every group follows the same four-field pattern. Each field is a static final, set when the
 * class first loads. registerDatapackRegistries then turns each key into a data pack registry that
 * is also synced to clients. Adding a variant means adding a full field group and a matching
 * dataPackRegistry call.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.variant.BlitzeVariant;
import com.drarivex.tricky_trials.common.variant.BoulderingZombieVariant;
import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.common.variant.BubblzeVariant;
import com.drarivex.tricky_trials.common.variant.LobberVariant;
import com.drarivex.tricky_trials.common.variant.TitaniumGolemVariant;
import com.drarivex.tricky_trials.common.variant.VilerWitchVariant;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class TTVariantRegistry {
    /**
     * Collects the serializers under the tricky_trials namespace. As with any DeferredRegister,
     * the entries take effect only after it is attached to the mod event bus.
     */
    public static final DeferredRegister<EntityDataSerializer<?>> SERIALIZER_DEFERRED_REGISTER = DeferredRegister.create(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, "tricky_trials");

    /**
     * The registry id is built with the default namespace, while the serializer and component
     * names below are under tricky_trials. Data pack entries, and any code looking up this
     * registry, must use this exact key.
     */
    public static final ResourceKey<Registry<BlitzeVariant>> BLITZE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("blitze_variant"));
    /**
     * Built once from the variant's STREAM_CODEC, which sends a Holder rather than the full
     * variant value. Entity code can use this field directly in synched data definitions without
     * going through the supplier.
     */
    public static final EntityDataSerializer<Holder<BlitzeVariant>> BLITZE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BlitzeVariant.STREAM_CODEC);
    /**
     * The supplier returns the already-built static instance, so the registered serializer and
     * BLITZE_VARIANT_SERIALIZER are the same object. Building a new serializer inside the lambda
     * would break that identity.
     */
    public static final Supplier<EntityDataSerializer<Holder<BlitzeVariant>>> BLITZE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("blitze_variant", () -> BLITZE_VARIANT_SERIALIZER);
    /**
     * The builder uses CODEC to save the component with the item and STREAM_CODEC to send it to
     * clients. Both work on a Holder, so a stored variant points to a registry entry rather than
     * copying its fields.
     */
    public static final Supplier<DataComponentType<Holder<BlitzeVariant>>> BLITZE_VARIANT_COM = TTItemRegistry.register("blitze/variant", builder -> builder.persistent(BlitzeVariant.CODEC).networkSynchronized(BlitzeVariant.STREAM_CODEC));

    /**
     * Same pattern as the blitze group, with bubblze ids and codecs.
     */
    public static final ResourceKey<Registry<BubblzeVariant>> BUBBLZE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("bubblze_variant"));
    public static final EntityDataSerializer<Holder<BubblzeVariant>> BUBBLZE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BubblzeVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BubblzeVariant>>> BUBBLZE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("bubblze_variant", () -> BUBBLZE_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BubblzeVariant>>> BUBBLZE_VARIANT_COM = TTItemRegistry.register("bubblze/variant", builder -> builder.persistent(BubblzeVariant.CODEC).networkSynchronized(BubblzeVariant.STREAM_CODEC));


    /**
     * Same pattern; here the component path is "viler_witch/variant", while the registry and
     * serializer names use "viler_witch_variant".
     */
    public static final ResourceKey<Registry<VilerWitchVariant>> VILER_WITCH_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("viler_witch_variant"));
    public static final EntityDataSerializer<Holder<VilerWitchVariant>> VILER_WITCH_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(VilerWitchVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<VilerWitchVariant>>> VILER_WITCH_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("viler_witch_variant", () -> VILER_WITCH_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<VilerWitchVariant>>> VILER_WITCH_VARIANT_COM = TTItemRegistry.register("viler_witch/variant", builder -> builder.persistent(VilerWitchVariant.CODEC).networkSynchronized(VilerWitchVariant.STREAM_CODEC));


    public static final ResourceKey<Registry<BristleVariant>> BRISTLE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("bristle_variant"));
    public static final EntityDataSerializer<Holder<BristleVariant>> BRISTLE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BristleVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BristleVariant>>> BRISTLE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("bristle_variant", () -> BRISTLE_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BristleVariant>>> BRISTLE_VARIANT_COM = TTItemRegistry.register("bristle/variant", builder -> builder.persistent(BristleVariant.CODEC).networkSynchronized(BristleVariant.STREAM_CODEC));


    public static final ResourceKey<Registry<LobberVariant>> LOBBER_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("lobber_variant"));
    public static final EntityDataSerializer<Holder<LobberVariant>> LOBBER_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(LobberVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<LobberVariant>>> LOBBER_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("lobber_variant", () -> LOBBER_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<LobberVariant>>> LOBBER_VARIANT_COM = TTItemRegistry.register("lobber/variant", builder -> builder.persistent(LobberVariant.CODEC).networkSynchronized(LobberVariant.STREAM_CODEC));

    public static final ResourceKey<Registry<TitaniumGolemVariant>> TITANIUM_GOLEM_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("titanium_golem_variant"));
    public static final EntityDataSerializer<Holder<TitaniumGolemVariant>> TITANIUM_GOLEM_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(TitaniumGolemVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<TitaniumGolemVariant>>> TITANIUM_GOLEM_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("titanium_golem_variant", ()-> TITANIUM_GOLEM_VARIANT_SERIALIZER);
    /**
     * The component declaration is wrapped over two lines but follows the same shape as the other
     * groups.
     */
    public static final Supplier<DataComponentType<Holder<TitaniumGolemVariant>>> TITANIUM_GOLEM_VARIANT_COM =
            TTItemRegistry.register("titanium_golem/variant", builder -> builder.persistent(TitaniumGolemVariant.CODEC).networkSynchronized(TitaniumGolemVariant.STREAM_CODEC));

    /**
     * The last group. Its dataPackRegistry call comes before lobber's in the method below, so the
     * call order does not follow the field order.
     */
    public static final ResourceKey<Registry<BoulderingZombieVariant>> BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("bouldering_zombie_variant"));
    public static final EntityDataSerializer<Holder<BoulderingZombieVariant>> BOULDERING_ZOMBIE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BoulderingZombieVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BoulderingZombieVariant>>> BOULDERING_ZOMBIE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("bouldering_zombie_variant", () -> BOULDERING_ZOMBIE_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BoulderingZombieVariant>>> BOULDERING_ZOMBIE_VARIANT_COM = TTItemRegistry.register("bouldering_zombie/variant", builder -> builder.persistent(BoulderingZombieVariant.CODEC).networkSynchronized(BoulderingZombieVariant.STREAM_CODEC));

    /**
     * Handles the event that creates new data pack registries. Each call passes DIRECT_CODEC
     * twice: the first decodes data pack JSON, and the second, as the network codec, syncs the
     * entries to clients. maxId(256) bounds the integer ids each registry may assign, so the
     * holder stream codecs above stay within that range.
     */
    public static void registerDatapackRegistries(DataPackRegistryEvent.NewRegistry event) {
        // Registering a key here that has no matching field above leaves no serializer or
        // component for it. The seven calls mirror the seven field groups.
        event.dataPackRegistry(BLITZE_VARIANT_REGISTRY_KEY, BlitzeVariant.DIRECT_CODEC, BlitzeVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(BUBBLZE_VARIANT_REGISTRY_KEY, BubblzeVariant.DIRECT_CODEC, BubblzeVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(VILER_WITCH_VARIANT_REGISTRY_KEY, VilerWitchVariant.DIRECT_CODEC, VilerWitchVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(BRISTLE_VARIANT_REGISTRY_KEY, BristleVariant.DIRECT_CODEC, BristleVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY, BoulderingZombieVariant.DIRECT_CODEC, BoulderingZombieVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(LOBBER_VARIANT_REGISTRY_KEY, LobberVariant.DIRECT_CODEC, LobberVariant.DIRECT_CODEC, builder -> builder.maxId(256));
        event.dataPackRegistry(TITANIUM_GOLEM_VARIANT_REGISTRY_KEY, TitaniumGolemVariant.DIRECT_CODEC, TitaniumGolemVariant.DIRECT_CODEC, builder -> builder.maxId(256));
    }
}
