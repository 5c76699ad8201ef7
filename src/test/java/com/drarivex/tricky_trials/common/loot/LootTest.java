/*
 * Parses the mod's global loot modifiers and its dreaming bottle loot function from JSON, the way
 * a data pack supplies them, then applies them to hand-built loot lists in a test level.
 * `modifier` picks the codec by the JSON "type" and decodes the object. `roll` turns items into
 * stacks and applies a modifier. `context` reseeds the level's random source before building a
 * loot context. Because that context draws from the level's random, each modifier test can predict
 * the outcome of its one roll with `RandomSource.create(seed).nextFloat()`.
 */
package com.drarivex.tricky_trials.common.loot;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Area E: the global loot modifiers and the dreaming bottle loot function, read from data-pack JSON. */
class LootTest {
    @Test
    void addItemModifierAddsOneItemWhenTheRollIsBelowItsChance() {
        ServerLevel level = TestWorld.level();
        IGlobalLootModifier modifier = modifier("{\"type\": \"tricky_trials:add_item\", \"conditions\": [], \"add\": \"minecraft:fire_charge\", \"chance\": 0.3}");
        for (long i = 0; i < 50; i++) {
            // Each seed is i times a fixed large constant, so the 50 seeds are spread widely and
            // both branches of the chance get exercised.
            long seed = i * 0x9E3779B97F4A7C15L;
            List<Item> loot = roll(level, seed, modifier, Items.CAMPFIRE, Items.CAMPFIRE);
            // The expected list mirrors the modifier's single float draw. For example, a first
            // float of 0.12 is below 0.3, so one fire charge is appended after the two campfires.
            // A float of 0.7 leaves the list unchanged.
            List<Item> expected = RandomSource.create(seed).nextFloat() < 0.3F
                    ? List.of(Items.CAMPFIRE, Items.CAMPFIRE, Items.FIRE_CHARGE) : List.of(Items.CAMPFIRE, Items.CAMPFIRE);
            assertEquals(expected, loot, "seed " + seed);
        }
        // Its conditions come first: a roll they fail leaves the loot alone.
        IGlobalLootModifier never = modifier("{\"type\": \"tricky_trials:add_item\", \"conditions\": [{\"condition\": \"minecraft:random_chance\", \"chance\": 0}],"
                + " \"add\": \"minecraft:fire_charge\", \"chance\": 5}");
        // Rolled over an empty loot list, so any item the modifier added would show up in the
        // result.
        assertEquals(List.of(), roll(level, 1, never));
        // A chance of 0 fails decoding, and `getOrThrow` turns that error into
        // `IllegalStateException`. The chance of 5 above decodes without error.
        assertThrows(IllegalStateException.class, () -> modifier("{\"type\": \"tricky_trials:add_item\", \"conditions\": [], \"add\": \"minecraft:fire_charge\", \"chance\": 0}"));
    }

    @Test
    void removeItemModifierRemovesEveryStackAndAddsOneWhenAnyWentAndTheRollPasses() {
        ServerLevel level = TestWorld.level();
        IGlobalLootModifier modifier = modifier("{\"type\": \"tricky_trials:remove_item\", \"conditions\": [], \"remove\": \"minecraft:campfire\","
                + " \"add\": \"minecraft:fire_charge\", \"chance\": 0.5}");
        for (long i = 0; i < 50; i++) {
            long seed = i * 0x9E3779B97F4A7C15L;
            List<Item> loot = roll(level, seed, modifier, Items.CAMPFIRE, Items.POTION, Items.CAMPFIRE);
            // Both campfires go, the potion keeps its place, and at most one fire charge is
            // appended, however many campfires were removed.
            List<Item> expected = RandomSource.create(seed).nextFloat() < 0.5F ? List.of(Items.POTION, Items.FIRE_CHARGE) : List.of(Items.POTION);
            assertEquals(expected, loot, "seed " + seed);
        }
        IGlobalLootModifier always = modifier("{\"type\": \"tricky_trials:remove_item\", \"conditions\": [], \"remove\": \"minecraft:campfire\","
                + " \"add\": \"minecraft:fire_charge\", \"chance\": 1}");
        // With no campfire in the loot, nothing is removed, so even a chance of 1 adds nothing.
        assertEquals(List.of(Items.POTION), roll(level, 1, always, Items.POTION));
    }

    @Test
    void setDreamingBottleAmplifierWritesTheRolledLevelClampedToZeroToFour() {
        ServerLevel level = TestWorld.level();
        // Each pair is the amplifier written in the JSON and the value expected on the stack: 2
        // stays 2, 7 clamps to 4 and -3 clamps to 0.
        for (int[] amplifier : new int[][]{{2, 2}, {7, 4}, {-3, 0}}) {
            LootItemFunction function = LootItemFunctions.ROOT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                    "{\"function\": \"tricky_trials:set_dreaming_bottle_amplifier\", \"amplifier\": " + amplifier[0] + "}")).getOrThrow();
            ItemStack bottle = new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get());
            // The bottle starts at amplifier 1, so each expected value can only come from the
            // function overwriting it.
            bottle.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(1));
            ItemStack out = function.apply(bottle, context(level, 0));
            assertEquals(new DreamingBottleAmplifier(amplifier[1]), out.get(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get()));
        }
    }

    /** Reads a modifier as NeoForge does: the codec registered under its "type" reads the rest. */
    private static IGlobalLootModifier modifier(String json) {
        // The "type" field only selects the serializer; the whole object, type included, is handed
        // to that serializer's codec.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(Identifier.parse(object.get("type").getAsString()))
                .codec().parse(JsonOps.INSTANCE, object).getOrThrow();
    }

    private static List<Item> roll(ServerLevel level, long seed, IGlobalLootModifier modifier, Item... generated) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (Item item : generated) {
            loot.add(new ItemStack(item));
        }
        // Stack order is kept, so the assertions also check where the added item lands.
        return modifier.apply(loot, context(level, seed)).stream().map(ItemStack::getItem).toList();
    }

    private static LootContext context(ServerLevel level, long seed) {
        // Reseeding must happen before the modifier runs, because the context built below draws
        // from the level's own random source when no sequence id is given.
        level.random.setSeed(seed);
        // The vault parameter set is used with only an origin at world zero, which is the only
        // parameter supplied.
        LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.ZERO).create(LootContextParamSets.VAULT);
        return new LootContext.Builder(params).create(Optional.empty());
    }
}
