/*
 * Holds one data-driven Blitze appearance, a texture plus spawn rules, and the codecs that carry
 * it. DIRECT_CODEC reads full registry entries. NETWORK_CODEC keeps only the texture, and decoding
 * it goes through the private constructor, which supplies empty spawn rules. CODEC and
 * STREAM_CODEC pass registered entries by reference to the Blitze variant registry.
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

public record BlitzeVariant(ClientAsset.ResourceTexture assetInfo, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {
	/**
	 * Both fields are required, and the builder hands them to the canonical constructor in group
	 * order: texture, then spawn conditions.
	 */
	public static final Codec<BlitzeVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BlitzeVariant::assetInfo),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BlitzeVariant::spawnConditions)
					)
					.apply(instance, BlitzeVariant::new)
	);
	public static final Codec<BlitzeVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BlitzeVariant::assetInfo)).apply(instance, BlitzeVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private BlitzeVariant(ClientAsset.ResourceTexture assetInfo) {
		// Delegating keeps spawnConditions non-null, so selectors() still works on client copies
		// and returns the empty set.
		this(assetInfo, SpawnPrioritySelectors.EMPTY);
	}

	@Override
	public List<Selector<SpawnContext, SpawnCondition>> selectors() {
		return this.spawnConditions.selectors();
	}

	/**
	 * Encodes a holder as its key in the Blitze variant registry instead of inlining the texture
	 * and rules.
	 */
	public static final Codec<Holder<BlitzeVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY);

	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BlitzeVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY);
}
