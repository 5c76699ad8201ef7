/*
 * Defines bristle variant entries for data generation and picks a bristle variant when one spawns.
 * bootstrap registers the single TEST entry through register, which builds the texture ids.
 * selectVariantToSpawn chooses among whatever the loaded registry holds.
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.core.TTVariantRegistry;

import java.util.Optional;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.variant.PriorityProvider;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;

public class VariantsGen {


    public static final ResourceKey<BristleVariant> TEST = createKey("test");

    /**
     * Keys are placed in the bristle registry under the tricky_trials namespace. For example,
     * "test" gives tricky_trials:test.
     */
    private static ResourceKey<BristleVariant> createKey(String id) {
        return ResourceKey.create(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", id));
    }

    /**
     * Looks up the live bristle registry, which throws if it is missing. It then lets
     * PriorityProvider pick among all its entries using each variant's spawn selectors. The result
     * is empty when the registry has no entries or no selector matches the context.
     */
    public static Optional<Holder.Reference<BristleVariant>> selectVariantToSpawn(RandomSource randomSource, RegistryAccess access, SpawnContext context) {
        return PriorityProvider.pick(access.lookupOrThrow(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY).listElements(), Holder::value, randomSource, context);
    }

    /**
     * Both texture ids use the default namespace under entity/skeleton/. For example, mob
     * "bristle" gives entity/skeleton/bristle. bones gets "_eyes" appended, so "bristle_eyes"
     * becomes entity/skeleton/bristle_eyes_eyes.
     */
    private static void register(BootstrapContext<BristleVariant> bootstrapContext, ResourceKey<BristleVariant> key, final String mob, final String bones, ParticleOptions particle, Holder<MobEffect> ability, SpawnPrioritySelectors selectors) {
        Identifier mobSkin = Identifier.withDefaultNamespace("entity/skeleton/" + mob);
        Identifier eyeSkin = Identifier.withDefaultNamespace("entity/skeleton/" + bones + "_eyes");
        bootstrapContext.register(key, new BristleVariant(new ClientAsset.ResourceTexture(mobSkin), new ClientAsset.ResourceTexture(eyeSkin), particle, ability, selectors));
    }

    public static void bootstrap(BootstrapContext<BristleVariant> context) {
        // fallback(0) matches any spawn context at priority 0, so TEST is chosen only when no
        // higher-priority entry matches.
        register(context, TEST, "bristle", "bristle_eyes", ParticleTypes.ITEM_SLIME, MobEffects.OOZING, SpawnPrioritySelectors.fallback(0));
    }

}
