/*
 * A data-driven variant made of five texture layers, each a texture plus a tints flag, together
 * with spawn conditions. DIRECT_CODEC reads the five layers under the keys head, bubbles,
 * head_overlay, eyes and bubbles_overlay, plus spawn_conditions. NETWORK_CODEC reads the same
 * layers without spawn conditions, and the public five-argument constructor fills those with
 * EMPTY. Capitalized accessors return the same components as the record's own accessors. CODEC and
 * STREAM_CODEC pass registered variants as holders.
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
 * The component names differ from the data keys: assetInfo is read from "head" and algeaassetInfo
 * from "head_overlay", so match on the codec, not on names.
 */
public record BubblzeVariant(
        BubblzeVariant.AssetInfo assetInfo,
        BubblzeVariant.AssetInfo bubbleassetInfo,
        BubblzeVariant.AssetInfo algeaassetInfo,
        BubblzeVariant.AssetInfo eyesassetInfo,
        BubblzeVariant.AssetInfo bubbleOverlayassetInfo,
        SpawnPrioritySelectors spawnConditions
) implements PriorityProvider<SpawnContext, SpawnCondition> {
    /**
     * The apply lambda takes its arguments in group order. Reordering a group entry without also
     * reordering the constructor arguments would silently swap layers, for example eyes into the
     * head overlay slot.
     */
    public static final Codec<BubblzeVariant> DIRECT_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("head").forGetter(BubblzeVariant::assetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("bubbles").forGetter(BubblzeVariant::bubbleassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("head_overlay").forGetter(BubblzeVariant::algeaassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("eyes").forGetter(BubblzeVariant::eyesassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("bubbles_overlay").forGetter(BubblzeVariant::bubbleOverlayassetInfo),
                            SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BubblzeVariant::spawnConditions)
                    )
                    .apply(
                            instance,
                            (head, bubbles, headOverlay, eyes, bubblesOverlay, spawnConditions) -> new BubblzeVariant(
                                    head, bubbles, headOverlay, eyes, bubblesOverlay, spawnConditions
                            )
                    )
    );
    /**
     * Encodes the five layers only. The spawn_conditions key is neither read nor written, and
     * decoded values use empty selectors.
     */
    public static final Codec<BubblzeVariant> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("head").forGetter(BubblzeVariant::assetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("bubbles").forGetter(BubblzeVariant::bubbleassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("head_overlay").forGetter(BubblzeVariant::algeaassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("eyes").forGetter(BubblzeVariant::eyesassetInfo),
                            BubblzeVariant.AssetInfo.CODEC.fieldOf("bubbles_overlay").forGetter(BubblzeVariant::bubbleOverlayassetInfo)
                    )
                    .apply(
                            instance,
                            (head, bubbles, headOverlay, eyes, bubblesOverlay) -> new BubblzeVariant(
                                    head, bubbles, headOverlay, eyes, bubblesOverlay
                            )
                    )
    );

    /**
     * Public, so callers outside the record can also build a variant that has no spawn conditions;
     * its selectors() then returns an empty list.
     */
    public BubblzeVariant(
            BubblzeVariant.AssetInfo assetInfo,
            BubblzeVariant.AssetInfo bubbleassetInfo,
            BubblzeVariant.AssetInfo algeaassetInfo,
            BubblzeVariant.AssetInfo eyesassetInfo,
            BubblzeVariant.AssetInfo bubbleOverlayassetInfo
    ) {
        this(assetInfo, bubbleassetInfo, algeaassetInfo, eyesassetInfo, bubbleOverlayassetInfo, SpawnPrioritySelectors.EMPTY);
    }

    /**
     * Delegates to the stored spawn conditions with no filtering or ordering of its own.
     */
    @Override
    public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
        return this.spawnConditions.selectors();
    }

    /**
     * Returns the same value as bubbleassetInfo(); both accessor spellings must stay in step if
     * the component is renamed.
     */
    public BubblzeVariant.AssetInfo BubblesassetInfo() {
        return this.bubbleassetInfo;
    }

    /**
     * Returns the component read from "head_overlay", the same value as algeaassetInfo().
     */
    public BubblzeVariant.AssetInfo AlgeaassetInfo() {
        return this.algeaassetInfo;
    }

    /**
     * Same value as eyesassetInfo().
     */
    public BubblzeVariant.AssetInfo EyesassetInfo() {
        return this.eyesassetInfo;
    }

    /**
     * Returns the layer read from "bubbles_overlay", the same value as bubbleOverlayassetInfo().
     */
    public BubblzeVariant.AssetInfo BubbleOverlayassetInfo() {
        return this.bubbleOverlayassetInfo;
    }

    /**
     * One layer, where every layer object needs both "asset_id" and "tints". A layer written with
     * only an asset_id fails to decode, because the tints field has no default.
     */
    public static record AssetInfo(ClientAsset.ResourceTexture texture, boolean tints) {
        public static final Codec<BubblzeVariant.AssetInfo> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                ClientAsset.ResourceTexture.CODEC.fieldOf("asset_id").forGetter(BubblzeVariant.AssetInfo::texture),
                                Codec.BOOL.fieldOf("tints").forGetter(BubblzeVariant.AssetInfo::tints)
                        )
                        .apply(instance, BubblzeVariant.AssetInfo::new)
        );
    }

    /**
     * A registry-reference codec: a holder is written as its id in the Bubblze variant registry,
     * and decoding fails for ids that registry does not contain.
     */
    public static final Codec<Holder<BubblzeVariant>> CODEC = RegistryFixedCodec.create(
            TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY
    );
    /**
     * Stream counterpart of CODEC for the same registry.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BubblzeVariant>> STREAM_CODEC = ByteBufCodecs.holderRegistry(
            TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY
    );
}
