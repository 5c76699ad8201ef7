/*
 * A data-driven variant with a base texture, a second texture read from "heated_asset_id", and
 * spawn conditions. DIRECT_CODEC reads all three. NETWORK_CODEC reads only the two textures, and
 * its values get empty spawn conditions through the private two-texture constructor. selectors()
 * exposes the stored conditions for priority-based picking, and CODEC and STREAM_CODEC move
 * registered variants as holders keyed on the titanium golem variant registry.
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

/**
 * Both textures are mandatory in every form, so a definition must always name a heated texture,
 * even if it matches the base one.
 */
public record TitaniumGolemVariant(
        ClientAsset.ResourceTexture assetInfo,
        ClientAsset.ResourceTexture heatedassetInfo,
        SpawnPrioritySelectors spawnConditions
) implements PriorityProvider<SpawnContext, SpawnCondition> {
    /**
     * The heated texture is read with the plain resource-texture codec under its own key, beside
     * the base texture's shared field codec. The three-argument lambda does the same as the
     * canonical constructor.
     */
    public static final Codec<TitaniumGolemVariant> DIRECT_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(TitaniumGolemVariant::assetInfo),
                            ClientAsset.ResourceTexture.CODEC.fieldOf("heated_asset_id").forGetter(TitaniumGolemVariant::heatedassetInfo),
                            SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(TitaniumGolemVariant::spawnConditions)
                    )
                    .apply(instance, (assetInfo, heatedAssetInfo, spawnConditions) -> new TitaniumGolemVariant(assetInfo, heatedAssetInfo, spawnConditions))
    );
    /**
     * Network form that encodes both textures but no spawn conditions, so decoded values have
     * empty selectors.
     */
    public static final Codec<TitaniumGolemVariant> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(TitaniumGolemVariant::assetInfo),
                            ClientAsset.ResourceTexture.CODEC.fieldOf("heated_asset_id").forGetter(TitaniumGolemVariant::heatedassetInfo)
                    )
                    .apply(instance, (assetInfo, heatedAssetInfo) -> new TitaniumGolemVariant(assetInfo, heatedAssetInfo))
    );

    /**
     * Only NETWORK_CODEC calls this. It supplies SpawnPrioritySelectors.EMPTY for the missing
     * third component.
     */
    private TitaniumGolemVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture heatedassetInfo) {
        this(assetInfo, heatedassetInfo, SpawnPrioritySelectors.EMPTY);
    }

    /**
     * Delegates to the stored spawn conditions, which are empty for network-decoded values.
     */
    @Override
    public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
        return this.spawnConditions.selectors();
    }

    /**
     * Serializes a holder as a registry id instead of inline fields, and decoding fails for ids
     * missing from the registry.
     */
    public static final Codec<Holder<TitaniumGolemVariant>> CODEC = RegistryFixedCodec.create(
            TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY
    );
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<TitaniumGolemVariant>> STREAM_CODEC = ByteBufCodecs.holderRegistry(
            TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY
    );
}
