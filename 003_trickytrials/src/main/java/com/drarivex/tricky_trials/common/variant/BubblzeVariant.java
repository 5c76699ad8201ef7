/*
 * Defines one Bubblze variant: five textures (body, bubble, algea, eyes and bubble overlay), spawn
 * selectors and a tints flag. DIRECT_CODEC reads full registry entries and sets tints to true when
 * the field is absent. NETWORK_CODEC sends the textures and the flag but no spawn rules, and the
 * private six-argument constructor restores them as empty selectors. CODEC and STREAM_CODEC refer
 * to entries in the Bubblze variant registry. The capitalized getters at the end return the same
 * components as the record accessors.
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

public record BubblzeVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture bubbleassetInfo, ClientAsset.ResourceTexture algeaassetInfo, ClientAsset.ResourceTexture eyesassetInfo, ClientAsset.ResourceTexture bubbleOverlayassetInfo, SpawnPrioritySelectors spawnConditions, boolean tints) implements PriorityProvider<SpawnContext, SpawnCondition> {
	/**
	 * Seven fields in canonical order. A data file that omits tints decodes with tints set to
	 * true, while the network form requires the field and writes it on every encode.
	 */
	public static final Codec<BubblzeVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BubblzeVariant::assetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("bubble_asset_id").forGetter(BubblzeVariant::bubbleassetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("algea_asset_id").forGetter(BubblzeVariant::algeaassetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("eyes_asset_id").forGetter(BubblzeVariant::eyesassetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("bubble_overlay_asset_id").forGetter(BubblzeVariant::bubbleOverlayassetInfo),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BubblzeVariant::spawnConditions),
							Codec.BOOL.fieldOf("tints").orElse(true).forGetter(BubblzeVariant::tints)
					)
					.apply(instance, BubblzeVariant::new)
	);
	/**
	 * Client form sends the five textures and the tints flag; spawn conditions are not transmitted.
	 */
	public static final Codec<BubblzeVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BubblzeVariant::assetInfo),
					ClientAsset.ResourceTexture.CODEC.fieldOf("bubble_asset_id").forGetter(BubblzeVariant::bubbleassetInfo),
					ClientAsset.ResourceTexture.CODEC.fieldOf("algea_asset_id").forGetter(BubblzeVariant::algeaassetInfo),
					ClientAsset.ResourceTexture.CODEC.fieldOf("eyes_asset_id").forGetter(BubblzeVariant::eyesassetInfo),
					ClientAsset.ResourceTexture.CODEC.fieldOf("bubble_overlay_asset_id").forGetter(BubblzeVariant::bubbleOverlayassetInfo),
					Codec.BOOL.fieldOf("tints").forGetter(BubblzeVariant::tints)).apply(instance, BubblzeVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private BubblzeVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture bubbleassetInfo, ClientAsset.ResourceTexture algeaassetInfo, ClientAsset.ResourceTexture eyesassetInfo, ClientAsset.ResourceTexture bubbleOverlayassetInfo, boolean tints) {
		// Network-built variants get empty spawn conditions and keep the tints flag they were sent.
		this(assetInfo, bubbleassetInfo, algeaassetInfo, eyesassetInfo, bubbleOverlayassetInfo, SpawnPrioritySelectors.EMPTY, tints);
	}

	/**
	 * Returns the stored selectors, which for a network-built copy are the empty set.
	 */
	@Override
	public List<Selector<SpawnContext, SpawnCondition>> selectors() {
		return this.spawnConditions.selectors();
	}

	/**
	 * Stores the holder as a key in the Bubblze variant registry instead of the textures
	 * themselves.
	 */
	public static final Codec<Holder<BubblzeVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY);

	/**
	 * Network form of CODEC, which sends the holder's registry id.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BubblzeVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY);

	/**
	 * Same value as bubbleassetInfo(), since both names read the one component.
	 */
	public ClientAsset.ResourceTexture BubblesassetInfo() {
		return bubbleassetInfo;
	}

	/**
	 * Same value as algeaassetInfo().
	 */
	public ClientAsset.ResourceTexture AlgeaassetInfo() {
		return algeaassetInfo;
	}

	/**
	 * Same value as eyesassetInfo().
	 */
	public ClientAsset.ResourceTexture EyesassetInfo() {
		return eyesassetInfo;
	}

	/**
	 * Same value as bubbleOverlayassetInfo().
	 */
	public ClientAsset.ResourceTexture BubbleOverlayassetInfo() {
		return bubbleOverlayassetInfo;
	}
}
