/*
 * Checks that seven variant mob types choose a variant from the test data pack's spawn conditions,
 * keep it through saving and through the network codec, fall back to the default for an unknown
 * saved id, and take the variant carried by a spawn egg. kinds() bundles each type with its
 * variant data component, its entity data serializer and its spawn egg. check runs one kind
 * through every step in a level with moon brightness 0. A second test raises the brightness so
 * that the new_moon condition fails. Variants are compared by registry key through id.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

/**
 * Area F, job 75: the seven variant mobs pick their variant by the data pack's spawn conditions, keep
 * it through saving and syncing, and take it from a spawn egg carrying one. The test data pack
 * (src/test/resources) adds a {@code tricky_trials:new_moon} variant to each registry that matches,
 * at priority 1, only when the moon's brightness is at most 0.
 */
class VariantMobTest {
    private static final Identifier DEFAULT = Identifier.fromNamespaceAndPath("tricky_trials", "default");
    private static final Identifier NEW_MOON = Identifier.fromNamespaceAndPath("tricky_trials", "new_moon");

    /**
     * V ties the data component and the serializer to the same Holder type, so check can pass a
     * holder read from one into the other without casts.
     */
    private record Kind<V>(EntityType<?> type, DataComponentType<Holder<V>> component, EntityDataSerializer<Holder<V>> serializer, Item egg) {
    }

    private static List<Kind<?>> kinds() {
        // Called before the registry get() calls below, as RenderersTest does once in its setup.
        TestWorld.mod();
        return List.of(
                new Kind<>(TTEntityRegistry.BLITZE.get(), TTVariantRegistry.BLITZE_VARIANT_COM.get(), TTVariantRegistry.BLITZE_VARIANT.get(), TTItemRegistry.BLITZE_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.BUBZE.get(), TTVariantRegistry.BUBBLZE_VARIANT_COM.get(), TTVariantRegistry.BUBBLZE_VARIANT.get(), TTItemRegistry.BUBZE_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.VILER_WITCH.get(), TTVariantRegistry.VILER_WITCH_VARIANT_COM.get(), TTVariantRegistry.VILER_WITCH_VARIANT.get(), TTItemRegistry.VILER_WITCH_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.PARASITE.get(), TTVariantRegistry.BRISTLE_VARIANT_COM.get(), TTVariantRegistry.BRISTLE_VARIANT.get(), TTItemRegistry.PARASITE_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.BOULDERING_ZOMBIE.get(), TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM.get(), TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT.get(), TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.LOBBER_ZOMBIE.get(), TTVariantRegistry.LOBBER_VARIANT_COM.get(), TTVariantRegistry.LOBBER_VARIANT.get(), TTItemRegistry.LOBBER_SPAWN_EGG.get()),
                new Kind<>(TTEntityRegistry.TITANIUM_GOLEM.get(), TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM.get(), TTVariantRegistry.TITANIUM_GOLEM_VARIANT.get(), TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG.get()));
    }

    @Test
    void everyVariantMobPicksKeepsAndTakesItsVariant() {
        for (Kind<?> kind : kinds()) {
            // TestWorld.level() is requested again for each kind rather than shared from one
            // variable.
            check(kind, TestWorld.level());
        }
    }

    private static <V> void check(Kind<V> kind, ServerLevel level) {
        String name = kind.type().toString();
        // Brightness 0 meets new_moon's "at most 0" condition, and its priority of 1 lets it win
        // over the default.
        level.setMoonBrightness(0.0F);
        Entity mob = kind.type().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        Holder<V> variant = mob.get(kind.component());
        assertEquals(NEW_MOON, id(variant), name + " takes the variant whose conditions match");

        // The mob is saved to JSON without its type id and loaded into an entity created with
        // LOAD, so only the saved data can carry the variant.
        ValueOutput saved = ValueOutput.create(level.registryAccess());
        mob.saveWithoutId(saved);
        Entity loaded = kind.type().create(level, EntitySpawnReason.LOAD);
        loaded.load(new ValueInput(saved.json(), level.registryAccess()));
        assertEquals(variant, loaded.get(kind.component()), name + " keeps its variant when saved");

        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(level.registryAccess());
        // Encoding and then decoding the same buffer reads back what was just written.
        kind.serializer().codec().encode(buffer, variant);
        assertEquals(variant, kind.serializer().codec().decode(buffer), name + " syncs its variant");

        // The JSON holds only a variant key naming an id that no registry has.
        JsonObject unknown = new JsonObject();
        unknown.addProperty("variant", "tricky_trials:missing");
        Entity fresh = kind.type().create(level, EntitySpawnReason.LOAD);
        fresh.load(new ValueInput(unknown, level.registryAccess()));
        assertEquals(DEFAULT, id(fresh.get(kind.component())), name + " keeps the default for an unknown saved variant");

        // A spawn egg carrying the default variant wins over the new-moon pick of finalizeSpawn.
        ItemStack egg = new ItemStack(kind.egg());
        // The egg carries the default holder read from the entity loaded above.
        egg.set(kind.component(), fresh.get(kind.component()));
        // The floor's top face is clicked, so the egg hatches into the block above it at (3, 0,
        // 3).
        BlockPos floor = new BlockPos(3, -1, 3);
        egg.getItem().useOn(new UseOnContext(level, TestWorld.player(level), InteractionHand.MAIN_HAND, egg,
                new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false)));
        // Only that one block's box is searched, so mobs spawned at the origin earlier in check
        // are not counted.
        List<Entity> hatched = level.getEntities(null, new AABB(floor.above()), e -> e.getType() == kind.type());
        assertEquals(1, hatched.size(), name);
        assertEquals(DEFAULT, id(hatched.get(0).get(kind.component())), name + " takes the egg's variant");
    }

    @Test
    void conditionsThatDoNotMatchLeaveTheFallbackVariants() {
        ServerLevel level = TestWorld.level();
        // At 0.25 the "at most 0" condition fails for every kind.
        level.setMoonBrightness(0.25F);
        for (Kind<?> kind : kinds()) {
            Entity mob = kind.type().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
            // For most kinds the test only rules out new_moon; the blitze below is also checked
            // for the default.
            assertNotEquals(NEW_MOON, id(mob.get(kind.component())), kind.type().toString());
        }
        Entity blitze = TTEntityRegistry.BLITZE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        assertEquals(DEFAULT, id(blitze.get(TTVariantRegistry.BLITZE_VARIANT_COM.get())));
    }

    private static Identifier id(Holder<?> holder) {
        // A holder without a registry key gives null, which makes the equality assertions fail
        // with a readable message.
        return holder.unwrapKey().map(ResourceKey::identifier).orElse(null);
    }
}
