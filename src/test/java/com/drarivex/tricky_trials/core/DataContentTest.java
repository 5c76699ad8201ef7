/*
 * Checks content that the mod builds from data and tags. Seven variant registries must be NeoForge
 * data-pack registries with a max id of 256, sync turned on and a "default" entry loaded from data
 * files. Selected fields of the bristle, bubblze and titanium golem defaults are checked, and the
 * bubblze network codec must carry the tints flag. The treasure-keys tag must bind a fresh trial
 * trapdoor to a vault type, while other items just open it. The mod's mob tag must equal its
 * monster-category entity types, and those mobs are spared by bouldering zombies and bristles.
 * Finally, the map decoration for tricky chambers must be registered.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blocks.TreasureTrapdoorBlock;
import com.drarivex.tricky_trials.common.blocks.VaultDoorTypes;
import com.drarivex.tricky_trials.common.entity.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.common.variant.BubblzeVariant;
import com.drarivex.tricky_trials.common.variant.TitaniumGolemVariant;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DataPackRegistriesHooks;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area F, jobs 74, 77 and 78: variant registries filled from data, the mod's tags, the map marker. */
class DataContentTest {
    /**
     * Every variant registry here is expected to hold an entry under this same id.
     */
    private static final Identifier DEFAULT = Identifier.fromNamespaceAndPath("tricky_trials", "default");

    @Test
    void variantRegistriesLoadFromTheModsDataFiles() {
        // The running server's registry access holds the registries loaded from data packs, not
        // only those built in code.
        RegistryAccess access = TestWorld.mod().server.registryAccess();
        List<ResourceKey<? extends Registry<?>>> keys = List.of(TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY,
                TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY, TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY,
                TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY, TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY,
                TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY, TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY);
        for (ResourceKey<? extends Registry<?>> key : keys) {
            // Reads the registration NeoForge keeps for each data-pack registry, which records its
            // id limit and whether its entries are synced.
            DataPackRegistryEvent.DataPackRegistryData<?> data = DataPackRegistriesHooks.getRegistries().get(key);
            assertEquals(256, data.maxId(), key.toString());
            assertTrue(data.sync(), key.toString());
            // The assertion message names the registry key, so a missing default points at the
            // right registry.
            assertTrue(access.lookupOrThrow(key).get(DEFAULT).isPresent(), key + " has the data file's default");
        }
        BristleVariant bristle = access.lookupOrThrow(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY).getValue(DEFAULT);
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "entity/skeleton/parasite"), bristle.assetInfo().id());
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "entity/skeleton/weaving_eyes"), bristle.eyesassetInfo().id());
        assertSame(ParticleTypes.ITEM_COBWEB, bristle.particle());
        assertEquals(MobEffects.WEAVING, bristle.effect());
        BubblzeVariant bubblze = access.lookupOrThrow(TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY).getValue(DEFAULT);
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "entity/bubblze/bubblze_bubbles_no_tint"), bubblze.bubbleOverlayassetInfo().id());
        assertTrue(bubblze.tints());
        // A client gets the variant through the network codec, tints flag included.
        BubblzeVariant untinted = new BubblzeVariant(bubblze.assetInfo(), bubblze.bubbleassetInfo(), bubblze.algeaassetInfo(),
                bubblze.eyesassetInfo(), bubblze.bubbleOverlayassetInfo(), bubblze.spawnConditions(), false);
        // The encode-then-decode round trip through JSON stands in for the trip to a client.
        JsonElement sent = BubblzeVariant.NETWORK_CODEC.encodeStart(JsonOps.INSTANCE, untinted).getOrThrow();
        assertFalse(BubblzeVariant.NETWORK_CODEC.parse(JsonOps.INSTANCE, sent).getOrThrow().tints());
        TitaniumGolemVariant golem = access.lookupOrThrow(TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY).getValue(DEFAULT);
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "entity/titanium_golem/titanium_golem_heated"), golem.heatedassetInfo().id());
    }

    @Test
    void treasureKeysBindTheTrapdoor() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        BlockPos pos = new BlockPos(2, 0, 2);
        // Tag contents come from the item registry's named set, so this depends on the tag data
        // being loaded; exactly nine items are expected.
        List<Holder<Item>> keys = BuiltInRegistries.ITEM.get(TTTagsRegistry.TREASURE_KEYS).orElseThrow().stream().toList();
        assertEquals(9, keys.size());
        for (Holder<Item> key : keys) {
            // Each key is tried on a freshly placed, unbound trapdoor, so one binding cannot
            // affect the next.
            BlockState bound = use(level, player, pos, key.value());
            assertNotEquals(VaultDoorTypes.DEFAULT, bound.getValue(TreasureTrapdoorBlock.VAULT_TYPE), key.toString());
            // Binding must pick the same vault type that `getTypeForItem` gives for the key, and
            // the trapdoor must stay closed.
            assertEquals(TreasureTrapdoorBlock.getTypeForItem(key.value()), bound.getValue(TreasureTrapdoorBlock.VAULT_TYPE));
            assertFalse(bound.getValue(TrapDoorBlock.OPEN));
        }
        // An item outside the tag leaves the trapdoor unbound, and the use opens it instead.
        BlockState other = use(level, player, pos, Items.OMINOUS_BOTTLE);
        assertEquals(VaultDoorTypes.DEFAULT, other.getValue(TreasureTrapdoorBlock.VAULT_TYPE));
        assertTrue(other.getValue(TrapDoorBlock.OPEN));
    }

    /** Uses the item on a new unbound trapdoor and returns the trapdoor's state afterwards. */
    private static BlockState use(ServerLevel level, ServerPlayer player, BlockPos pos, Item item) {
        // Placing the default state again resets both the vault type and the open flag before each
        // use.
        level.setBlock(pos, TTBlockRegistry.TRIAL_TRAPDOOR.get().defaultBlockState(), 3);
        level.getBlockState(pos).useItemOn(new ItemStack(item), level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return level.getBlockState(pos);
    }

    @Test
    void modMobsAreSparedByBoulderingZombiesAndBristles() {
        ServerLevel level = TestWorld.level();
        // Both mobs are created but never added to the level; they are only asked who they may
        // attack.
        BoulderingZombieEntity zombie = TTEntityRegistry.BOULDERING_ZOMBIE.get().create(level, EntitySpawnReason.NATURAL);
        InfestedSkeletonEntity bristle = TTEntityRegistry.PARASITE.get().create(level, EntitySpawnReason.NATURAL);
        // Tag members are compared as a set against the mod's own entity types in the monster
        // category. Equality means every mod monster is tagged and nothing else is.
        Set<EntityType<?>> tagged = BuiltInRegistries.ENTITY_TYPE.get(TTTagsRegistry.TRICKY_TRIALS_MOBS).orElseThrow()
                .stream().map(Holder::value).collect(Collectors.toSet());
        Set<EntityType<?>> monsters = TTEntityRegistry.ENTITY.getEntries().stream().map(h -> (EntityType<?>) h.get())
                .filter(type -> type.getCategory() == MobCategory.MONSTER).collect(Collectors.toSet());
        assertEquals(monsters, tagged);
        for (EntityType<?> type : tagged) {
            // The cast requires each tagged type to create a living entity; any other kind fails
            // the test with a `ClassCastException`.
            assertFalse(zombie.canAttack((LivingEntity) type.create(level, EntitySpawnReason.NATURAL)), type.toString());
            assertFalse(bristle.canAttackType(type), type.toString());
        }
        // These are control cases: a mod entity checked against the zombie and a player remain
        // valid targets, so the refusals above are not blanket refusals.
        assertTrue(zombie.canAttack(TTEntityRegistry.TITANIUM_GOLEM.get().create(level, EntitySpawnReason.NATURAL)));
        assertTrue(zombie.canAttack(TestWorld.player(level)));
        assertTrue(bristle.canAttackType(EntityType.PLAYER));
    }

    @Test
    void trickyChambersMapMarkerIsRegistered() {
        TestWorld.mod();
        Identifier id = Identifier.fromNamespaceAndPath("tricky_trials", "tricky_chambers");
        // The decoration is compared by value with one built from the expected id, colour and
        // flags, so every field must match.
        assertEquals(new MapDecorationType(id, true, 5393476, false, true), BuiltInRegistries.MAP_DECORATION_TYPE.getValue(id));
    }
}
