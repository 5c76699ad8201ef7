/*
 * Describes one Bristle variant with codecs for data files, the network and registry references. A
 * variant is a body texture, an eyes texture, a particle, a mob effect and spawn selectors. Unlike
 * the single-texture variants, the network form keeps every field except the spawn conditions, so
 * clients still get the particle and effect. The private constructor fills the dropped field with
 * empty selectors and passes everything to the explicit canonical constructor.
 */
package com.drarivex.tricky_trials.common.variant;

import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.variant.PriorityProvider;
import net.minecraft.world.entity.variant.SpawnCondition;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;

public record BristleVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture eyesassetInfo, ParticleOptions particle, Holder<MobEffect> effect, SpawnPrioritySelectors spawnConditions) implements PriorityProvider<SpawnContext, SpawnCondition> {
	/**
	 * All five fields are required. apply passes them positionally, so the group order must match
	 * the canonical parameter order.
	 */
	public static final Codec<BristleVariant> DIRECT_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BristleVariant::assetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("eyes_asset_id").forGetter(BristleVariant::eyesassetInfo),
							ParticleTypes.CODEC.fieldOf("particle").forGetter(BristleVariant::particle),
							MobEffect.CODEC.fieldOf("effect").forGetter(BristleVariant::effect),
							SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BristleVariant::spawnConditions)
					)
					.apply(instance, BristleVariant::new)
	);
	/**
	 * Four fields, matching the private constructor's parameters in the same order.
	 */
	public static final Codec<BristleVariant> NETWORK_CODEC = RecordCodecBuilder.create(
			instance -> instance.group(ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BristleVariant::assetInfo),
							ClientAsset.ResourceTexture.CODEC.fieldOf("eyes_asset_id").forGetter(BristleVariant::eyesassetInfo),
							ParticleTypes.CODEC.fieldOf("particle").forGetter(BristleVariant::particle),
							MobEffect.CODEC.fieldOf("effect").forGetter(BristleVariant::effect)).apply(instance, BristleVariant::new)
	);

	// Used by the network codec, which does not carry spawn conditions
	private BristleVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture eyesassetInfo, ParticleOptions particle, Holder<MobEffect> effect) {
		this(assetInfo, eyesassetInfo, particle, effect, SpawnPrioritySelectors.EMPTY);
	}

	/**
	 * This canonical constructor is written out rather than left implicit, and it assigns each
	 * component once. The order of assignment does not matter, but DIRECT_CODEC fixes the
	 * parameter order.
	 */
	public BristleVariant(ClientAsset.ResourceTexture assetInfo, ClientAsset.ResourceTexture eyesassetInfo, ParticleOptions particle, Holder<MobEffect> effect, SpawnPrioritySelectors spawnConditions) {
        this.assetInfo = assetInfo;
        this.particle = particle;
		this.effect = effect;
        this.eyesassetInfo = eyesassetInfo;
		this.spawnConditions = spawnConditions;
	}

	@Override
	public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
		// Client copies built from NETWORK_CODEC hold SpawnPrioritySelectors.EMPTY and so offer no
		// selectors here.
		return this.spawnConditions.selectors();
	}

	/**
	 * Encodes a holder as its key in the Bristle variant registry. STREAM_CODEC does the same over
	 * the network by registry id.
	 */
	public static final Codec<Holder<BristleVariant>> CODEC = RegistryFixedCodec.create(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY);

	public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BristleVariant>> STREAM_CODEC =
			ByteBufCodecs.holderRegistry(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY);
}
