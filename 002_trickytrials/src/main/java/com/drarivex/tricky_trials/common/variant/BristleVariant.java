/*
 * A data-driven variant that pairs a texture with a particle, a mob effect and spawn conditions.
 * DIRECT_CODEC reads all four fields. NETWORK_CODEC leaves out the spawn conditions, and its
 * decoded values fall back to empty selectors through the private constructor. selectors() exposes
 * the spawn conditions so a variant can be picked by priority. CODEC and STREAM_CODEC carry
 * registered variants as holders instead of inline data.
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

public record BristleVariant(
        ClientAsset.ResourceTexture assetInfo,
        ParticleOptions particle,
        Holder<MobEffect> effect,
        SpawnPrioritySelectors spawnConditions
) implements PriorityProvider<SpawnContext, SpawnCondition> {
    /**
     * Full form. The texture comes through the shared resource-texture field codec. "particle",
     * "effect" and "spawn_conditions" are all required, so a definition missing any one of them
     * fails to decode.
     */
    public static final Codec<BristleVariant> DIRECT_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BristleVariant::assetInfo),
                            ParticleTypes.CODEC.fieldOf("particle").forGetter(BristleVariant::particle),
                            MobEffect.CODEC.fieldOf("effect").forGetter(BristleVariant::effect),
                            SpawnPrioritySelectors.CODEC.fieldOf("spawn_conditions").forGetter(BristleVariant::spawnConditions)
                    )
                    .apply(instance, BristleVariant::new)
    );
    /**
     * Encodes only the texture, particle and effect. A value decoded here always has
     * SpawnPrioritySelectors.EMPTY, so its selectors() list is empty.
     */
    public static final Codec<BristleVariant> NETWORK_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            ClientAsset.ResourceTexture.DEFAULT_FIELD_CODEC.forGetter(BristleVariant::assetInfo),
                            ParticleTypes.CODEC.fieldOf("particle").forGetter(BristleVariant::particle),
                            MobEffect.CODEC.fieldOf("effect").forGetter(BristleVariant::effect)
                    )
                    .apply(instance, (assetInfo, particle, effect) -> new BristleVariant(assetInfo, particle, effect))
    );

    /**
     * Reached only from the NETWORK_CODEC lambda. It fills in empty spawn conditions so the
     * canonical constructor still gets all four components.
     */
    private BristleVariant(ClientAsset.ResourceTexture assetInfo, ParticleOptions particle, Holder<MobEffect> effect) {
        this(assetInfo, particle, effect, SpawnPrioritySelectors.EMPTY);
    }

    /**
     * Passes the stored selector list through unchanged, so variant selection sees exactly the
     * conditions read by DIRECT_CODEC.
     */
    @Override
    public List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors() {
        return this.spawnConditions.selectors();
    }

    /**
     * Serializes a holder as a reference into the registry named by the key instead of writing the
     * variant's fields. Decoding needs that registry to be available and the id to exist in it.
     */
    public static final Codec<Holder<BristleVariant>> CODEC = RegistryFixedCodec.create(
            TTVariantRegistry.MOLTEN_VARIANT_REGISTRY_KEY
    );
    /**
     * The stream counterpart of CODEC, which sends holders by their place in the same registry.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<BristleVariant>> STREAM_CODEC = ByteBufCodecs.holderRegistry(
            TTVariantRegistry.MOLTEN_VARIANT_REGISTRY_KEY
    );
}
