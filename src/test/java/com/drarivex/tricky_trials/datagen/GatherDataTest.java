/*
 * Runs the mod's data generation into a JUnit temporary directory, decodes the generated bristle
 * test variant with the variant's codec and compares it with a record built by hand. The same
 * record must also be the entry the server holds under VariantsGen.TEST.
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.ClientAsset;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;
import net.neoforged.fml.loading.LoaderExample;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Area F, job 76: client datagen writes the bristle test variant, and the written file decodes back equal. */
class GatherDataTest {
    @Test
    void clientDatagenWritesTheBristleTestVariant(@TempDir Path out) throws IOException {
        LoaderExample.LoadedMod mod = TestWorld.mod();
        // The file read below exists only after this call has written the generated resources
        // under out.
        LoaderExample.runData(mod, out);

        BristleVariant expected = new BristleVariant(
                new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("entity/skeleton/bristle")),
                new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("entity/skeleton/bristle_eyes_eyes")),
                ParticleTypes.ITEM_SLIME, MobEffects.OOZING, SpawnPrioritySelectors.fallback(0));
        RegistryAccess access = mod.server.registryAccess();
        String json = Files.readString(out.resolve("data/tricky_trials/bristle_variant/test.json"));
        // RegistryOps over the server's registry access lets the codec resolve registry references
        // such as the particle type and the mob effect; getOrThrow fails the test on any decode
        // error.
        BristleVariant written = BristleVariant.DIRECT_CODEC.parse(RegistryOps.create(JsonOps.INSTANCE, access), JsonParser.parseString(json)).getOrThrow();
        assertEquals(expected, written);
        // The build ships the generated resources, so the server loaded the same entry.
        assertEquals(expected, access.lookupOrThrow(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY).getValue(VariantsGen.TEST));
    }
}
