/*
 * Defines one Bouldering Zombie variant as a texture with spawn selectors, readable from data as a
 * registry entry. The full codec needs both parts. The network codec sends only the texture and
 * rebuilds the record through the private constructor with SpawnPrioritySelectors.EMPTY. Entity
 * data and packets refer to an entry through CODEC and STREAM_CODEC, both keyed to the Bouldering
 * Zombie variant registry.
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

public record BoulderingZombieVariant(ClientAsset.ResourceTexture assetInfo, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {
	public static final Codec<BoulderingZombieVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BoulderingZombieVariant::assetInfo),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BoulderingZombieVariant::spawnConditions)
					)
					.apply(instance, BoulderingZombieVariant::new)
	);
	/**
	 * A single-field group resolves to the one-argument private constructor, so clients never
	 * receive the spawn conditions.
	 */
	public static final Codec<BoulderingZombieVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BoulderingZombieVariant::assetInfo)).apply(instance, BoulderingZombieVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private BoulderingZombieVariant(ClientAsset.ResourceTexture assetInfo) {
		this(assetInfo, SpawnPrioritySelectors.EMPTY);
	}

	@Override
	public List<Selector<SpawnContext, SpawnCondition>> selectors() {
		// Exposes the stored selectors as this PriorityProvider's choices, and a network-built
		// copy yields none.
		return this.spawnConditions.selectors();
	}

	public static final Codec<Holder<BoulderingZombieVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY);

	/**
	 * Writes the holder as its id within the Bouldering Zombie variant registry, so both sides
	 * need matching registry contents.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BoulderingZombieVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY);
}
