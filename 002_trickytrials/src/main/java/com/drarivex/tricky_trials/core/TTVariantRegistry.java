/*
 * Sets up the data-driven variant system for seven variant types. For each type it declares a data
 * pack registry key, an entity data serializer that carries a Holder of the variant so clients
 * learn an entity's variant, and a data component type that stores the same holder on item stacks.
 * registerDatapackRegistries must run from the NewRegistry event so the registries exist before
 * data packs load, and SERIALIZER_DEFERRED_REGISTER must be registered so the serializers get
 * network ids.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.variant.BlitzeVariant;
import com.drarivex.tricky_trials.common.variant.BoulderingZombieVariant;
import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.common.variant.BubblzeVariant;
import com.drarivex.tricky_trials.common.variant.CreatorVariant;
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
     * Entity data accessors can only be defined with serializers the game knows; this register
     * puts the seven serializers into NeoForge's serializer registry, which assigns the ids used
     * when entity data is sent to clients.
     */
    public static final DeferredRegister<EntityDataSerializer<?>> SERIALIZER_DEFERRED_REGISTER = DeferredRegister.create(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, "tricky_trials");


    /**
     * withDefaultNamespace puts these registries in the minecraft namespace, so the key is
     * minecraft:blitze_variant and data pack entries go in a blitze_variant folder directly under
     * the pack namespace, the way vanilla registry folders do, with no tricky_trials folder level.
     */
    public static final ResourceKey<Registry<BlitzeVariant>> BLITZE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("blitze_variant"));
    /**
     * The serializer is built eagerly as a field and the register's supplier returns that same
     * instance, so BLITZE_VARIANT_SERIALIZER and BLITZE_VARIANT.get() are one object.
     */
    public static final EntityDataSerializer<Holder<BlitzeVariant>> BLITZE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BlitzeVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BlitzeVariant>>> BLITZE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("blitze_variant", ()-> BLITZE_VARIANT_SERIALIZER);
    /**
     * The component saves the holder with CODEC when an item stack is written to disk and sends it
     * to clients with STREAM_CODEC.
     */
    public static final Supplier<DataComponentType<Holder<BlitzeVariant>>> BLITZE_VARIANT_COM =
            TTItemRegistry.register("blitze/variant", builder -> builder.persistent(BlitzeVariant.CODEC).networkSynchronized(BlitzeVariant.STREAM_CODEC));

    /**
     * Bubblze repeats the blitze pattern: registry key, serializer field, registered supplier
     * returning that same serializer, and item component.
     */
    public static final ResourceKey<Registry<BubblzeVariant>> BUBBLZE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("bubblze_variant"));
    public static final EntityDataSerializer<Holder<BubblzeVariant>> BUBBLZE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BubblzeVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BubblzeVariant>>> BUBBLZE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("bubblze_variant", ()-> BUBBLZE_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BubblzeVariant>>> BUBBLZE_VARIANT_COM =
            TTItemRegistry.register("bubblze/variant", builder -> builder.persistent(BubblzeVariant.CODEC).networkSynchronized(BubblzeVariant.STREAM_CODEC));

    /**
     * Viler witch variants use the path viler_witch/variant for the component and
     * viler_witch_variant for the registry and serializer names.
     */
    public static final ResourceKey<Registry<VilerWitchVariant>> VILER_WITCH_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("viler_witch_variant"));
    public static final EntityDataSerializer<Holder<VilerWitchVariant>> VILER_WITCH_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(VilerWitchVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<VilerWitchVariant>>> VILER_WITCH_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("viler_witch_variant", ()-> VILER_WITCH_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<VilerWitchVariant>>> VILER_WITCH_VARIANT_COM =
            TTItemRegistry.register("viler_witch/variant", builder -> builder.persistent(VilerWitchVariant.CODEC).networkSynchronized(VilerWitchVariant.STREAM_CODEC));

    public static final ResourceKey<Registry<TitaniumGolemVariant>> TITANIUM_GOLEM_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("titanium_golem_variant"));
    public static final EntityDataSerializer<Holder<TitaniumGolemVariant>> TITANIUM_GOLEM_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(TitaniumGolemVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<TitaniumGolemVariant>>> TITANIUM_GOLEM_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("titanium_golem_variant", ()-> TITANIUM_GOLEM_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<TitaniumGolemVariant>>> TITANIUM_GOLEM_VARIANT_COM =
            TTItemRegistry.register("titanium_golem/variant", builder -> builder.persistent(TitaniumGolemVariant.CODEC).networkSynchronized(TitaniumGolemVariant.STREAM_CODEC));

    /**
     * The molten fields hold BristleVariant values, so the registry is minecraft:molten_variant
     * and the item component path is molten/variant; data files for bristle variants go under that
     * molten name.
     */
    public static final ResourceKey<Registry<BristleVariant>> MOLTEN_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("molten_variant"));
    public static final EntityDataSerializer<Holder<BristleVariant>> MOLTEN_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BristleVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BristleVariant>>> MOLTEN_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("molten_variant", ()-> MOLTEN_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BristleVariant>>> MOLTEN_VARIANT_COM =
            TTItemRegistry.register("molten/variant", builder -> builder.persistent(BristleVariant.CODEC).networkSynchronized(BristleVariant.STREAM_CODEC));

    public static final ResourceKey<Registry<CreatorVariant>> CREATOR_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("creator_variant"));
    public static final EntityDataSerializer<Holder<CreatorVariant>> CREATOR_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(CreatorVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<CreatorVariant>>> CREATOR_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("creator_variant", ()-> CREATOR_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<CreatorVariant>>> CREATOR_VARIANT_COM =
            TTItemRegistry.register("creator/variant", builder -> builder.persistent(CreatorVariant.CODEC).networkSynchronized(CreatorVariant.STREAM_CODEC));


    /**
     * Adding a variant type means copying these four fields and also adding a dataPackRegistry
     * call below, since a registry key without that call has no registry behind it.
     */
    public static final ResourceKey<Registry<BoulderingZombieVariant>> BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("bouldering_zombie_variant"));
    public static final EntityDataSerializer<Holder<BoulderingZombieVariant>> BOULDERING_ZOMBIE_VARIANT_SERIALIZER = EntityDataSerializer.forValueType(BoulderingZombieVariant.STREAM_CODEC);
    public static final Supplier<EntityDataSerializer<Holder<BoulderingZombieVariant>>> BOULDERING_ZOMBIE_VARIANT = SERIALIZER_DEFERRED_REGISTER.register("bouldering_zombie_variant", ()-> BOULDERING_ZOMBIE_VARIANT_SERIALIZER);
    public static final Supplier<DataComponentType<Holder<BoulderingZombieVariant>>> BOULDERING_ZOMBIE_VARIANT_COM =
            TTItemRegistry.register("bouldering_zombie/variant", builder -> builder.persistent(BoulderingZombieVariant.CODEC).networkSynchronized(BoulderingZombieVariant.STREAM_CODEC));


    /**
     * Handler for NeoForge's NewRegistry event that creates one data pack registry per key
     * declared above; each of the seven keys has its own call.
     */
    public static void registerDatapackRegistries(DataPackRegistryEvent.NewRegistry event){
        // Passing DIRECT_CODEC as both the data codec and the network codec makes each registry
        // sync its full entries to clients, where the holder-based serializers and components need
        // them to resolve; maxId(256) sets the highest numeric id the registry may hand out.
        event.dataPackRegistry(BLITZE_VARIANT_REGISTRY_KEY, BlitzeVariant.DIRECT_CODEC, BlitzeVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(TITANIUM_GOLEM_VARIANT_REGISTRY_KEY, TitaniumGolemVariant.DIRECT_CODEC, TitaniumGolemVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(BUBBLZE_VARIANT_REGISTRY_KEY, BubblzeVariant.DIRECT_CODEC, BubblzeVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(VILER_WITCH_VARIANT_REGISTRY_KEY, VilerWitchVariant.DIRECT_CODEC, VilerWitchVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(MOLTEN_VARIANT_REGISTRY_KEY, BristleVariant.DIRECT_CODEC, BristleVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY, BoulderingZombieVariant.DIRECT_CODEC, BoulderingZombieVariant.DIRECT_CODEC, reg->reg.maxId(256));
        event.dataPackRegistry(CREATOR_VARIANT_REGISTRY_KEY, CreatorVariant.DIRECT_CODEC, CreatorVariant.DIRECT_CODEC, reg->reg.maxId(256));

    }


}
