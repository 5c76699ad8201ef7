/*
 * A data-driven variant that holds only a texture and spawn conditions. DIRECT_CODEC reads both.
 * NETWORK_CODEC reads the texture alone and builds the value through a private constructor that
 * supplies empty spawn conditions. selectors() passes the stored conditions on for priority-based
 * picking, and CODEC and STREAM_CODEC refer to registered variants as holders.
 */
package com.drarivex.tricky_trials.common.variant;

import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.entity.variant.PriorityProvider;
import net.minecraft.world.entity.variant.SpawnCondition;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;

public record CreatorVariant(
        ClientAsset.ResourceTexture assetInfo,
        SpawnPrioritySelectors spawnConditions
) implements PriorityProvider<SpawnContext, SpawnCondition> {
    /**
     * Full form, in which "spawn_conditions" is required alongside the texture field.
     */
    public static final Codec<CreatorVariant> DIRECT_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(CreatorVariant::assetInfo),
                            SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(CreatorVariant::spawnConditions)
                    )
                    .apply(instance, CreatorVariant::new)
    );
    /**
     * Single-field network form, so a variant decoded here always reports an empty selectors()
     * list.
     */
    public static final Codec<CreatorVariant> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(CreatorVariant::assetInfo))
                    .apply(instance, assetInfo -> new CreatorVariant(assetInfo))
    );

    /**
     * Private, so outside code cannot build a condition-free CreatorVariant directly and must use
     * the canonical constructor or a codec.
     */
    private CreatorVariant(ClientAsset.ResourceTexture assetInfo) {
        this(assetInfo, SpawnPrioritySelectors.EMPTY);
    }

    /**
     * Returns the stored spawn selectors unchanged.
     */
    @Override
    public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
        return this.spawnConditions.selectors();
    }

    /**
     * Writes a holder as its id in the creator variant registry, and decoding needs that id to be
     * present there.
     */
    public static final Codec<Holder<CreatorVariant>> CODEC = RegistryFixedCodec.create(
            TTVariantRegistry.CREATOR_VARIANT_REGISTRY_KEY
    );
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<CreatorVariant>> STREAM_CODEC = ByteBufCodecs.holderRegistry(
            TTVariantRegistry.CREATOR_VARIANT_REGISTRY_KEY
    );
}
