/*
 * Registry-backed variant for the bouldering zombie: each entry names an adult texture, a baby
 * texture under "baby_asset_id" and spawn-priority selectors under "spawn_conditions".
 * DIRECT_CODEC reads and writes all three fields. NETWORK_CODEC carries only the two textures and
 * rebuilds the record with empty selectors. CODEC and STREAM_CODEC instead refer to an entry
 * already in the variant registry through a Holder rather than inlining its fields.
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
 * Implementing PriorityProvider lets variant selection rank this entry against others using the
 * selectors below.
 */
public record BoulderingZombieVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture babyassetInfo, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {


    /**
     * Full form with all three fields; spawn_conditions is required here, so an entry without it
     * fails to decode.
     */
    public static final Codec<BoulderingZombieVariant> DIRECT_CODEC
            = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BoulderingZombieVariant::assetInfo),
                            ClientAsset.ResourceTexture.CODEC.fieldOf("baby_asset_id").forGetter(BoulderingZombieVariant::babyassetInfo),
                            SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BoulderingZombieVariant::spawnConditions)
                    )
                    .apply(instance, BoulderingZombieVariant::new)
    );
    // Network form omits the spawn conditions
    public static final Codec<BoulderingZombieVariant> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BoulderingZombieVariant::assetInfo),
                            ClientAsset.ResourceTexture.CODEC.fieldOf("baby_asset_id").forGetter(BoulderingZombieVariant::babyassetInfo)
                    )
                    .apply(instance, BoulderingZombieVariant::new)
    );

    /**
     * Used by NETWORK_CODEC; copies decoded that way carry SpawnPrioritySelectors.EMPTY and so
     * have no selectors.
     */
    private BoulderingZombieVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture babyassetInfo) {
        this(assetInfo, babyassetInfo, SpawnPrioritySelectors.EMPTY);
    }

    /**
     * Returns the selector list inside spawnConditions, which is empty for copies built by the
     * two-argument constructor.
     */
    public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
        return this.spawnConditions.selectors();
    }

    /**
     * Encodes only the registry reference, so the entry must already exist in the variant registry
     * when decoding.
     */
    public static final Codec<Holder<BoulderingZombieVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY);

    /**
     * Sends a holder as its registry reference rather than the record's fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BoulderingZombieVariant>> STREAM_CODEC = ByteBufCodecs.holderRegistry(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY);
}
