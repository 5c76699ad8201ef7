/*
 * Carries the data for one Viler Witch variant, its texture and the spawn selectors that rank it
 * as a spawn choice, plus four codecs. DIRECT_CODEC handles full entries and NETWORK_CODEC only
 * the texture. For what the client receives, the private constructor fills in empty selectors.
 * CODEC and STREAM_CODEC reference registered entries in the Viler Witch variant registry instead
 * of copying them.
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

public record VilerWitchVariant(ClientAsset.ResourceTexture assetInfo, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {
	/**
	 * The texture and spawn_conditions fields map to the canonical constructor in that order.
	 */
	public static final Codec<VilerWitchVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(VilerWitchVariant::assetInfo),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(VilerWitchVariant::spawnConditions)
					)
					.apply(instance, VilerWitchVariant::new)
	);
	public static final Codec<VilerWitchVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(VilerWitchVariant::assetInfo)).apply(instance, VilerWitchVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private VilerWitchVariant(ClientAsset.ResourceTexture assetInfo) {
		this(assetInfo, SpawnPrioritySelectors.EMPTY);
	}

	@Override
	public List<Selector<SpawnContext, SpawnCondition>> selectors() {
		// Implements PriorityProvider by delegation, so this variant's ranking rules are exactly
		// those in spawnConditions.
		return this.spawnConditions.selectors();
	}

	/**
	 * Writes a holder as its key in the Viler Witch variant registry.
	 */
	public static final Codec<Holder<VilerWitchVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY);

	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<VilerWitchVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY);
}
