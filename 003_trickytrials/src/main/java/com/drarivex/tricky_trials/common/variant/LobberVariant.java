/*
 * Models a Lobber variant as one texture plus spawn selectors, a shape that can be loaded from
 * data as a registry entry. Full entries go through DIRECT_CODEC. NETWORK_CODEC writes only the
 * texture, and decoding rebuilds the record through the private constructor with empty selectors.
 * Other code stores or sends a chosen variant through CODEC and STREAM_CODEC, both tied to the
 * Lobber variant registry key.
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

public record LobberVariant(ClientAsset.ResourceTexture assetInfo, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {
	/**
	 * Decoding fails if spawn_conditions is missing, because this field has no fallback.
	 */
	public static final Codec<LobberVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(LobberVariant::assetInfo),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(LobberVariant::spawnConditions)
					)
					.apply(instance, LobberVariant::new)
	);
	public static final Codec<LobberVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(LobberVariant::assetInfo)).apply(instance, LobberVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private LobberVariant(ClientAsset.ResourceTexture assetInfo) {
		// Supplies EMPTY rather than null, so selectors() on a client copy returns the empty set.
		this(assetInfo, SpawnPrioritySelectors.EMPTY);
	}

	@Override
	public List<Selector<SpawnContext, SpawnCondition>> selectors() {
		return this.spawnConditions.selectors();
	}

	public static final Codec<Holder<LobberVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY);

	/**
	 * Sends the holder as its Lobber registry id, so client and server need the same entries.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<LobberVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY);
}
