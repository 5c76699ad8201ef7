/*
 * Drives the mod's game-bus listeners by posting NeoForge events or calling the game methods that
 * fire them, then checks the outcome: healing, phantom counts, brewing mixes, lock-pick effects on
 * vaults and trial spawners, thrown fire charges and chance drops. Most tests get a level and
 * player from TestWorld and read results from the level's recorded sounds and level events and
 * from entities inside ALL. Chance drops go through rollsLikeTheGame, which reseeds the level
 * random before each action and compares each outcome with a predicate that repeats the roll.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OminousItemSpawner;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.TrialSpawnerBlock;
import net.minecraft.world.level.block.VaultBlock;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerState;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerStateData;
import net.minecraft.world.level.block.entity.vault.VaultBlockEntity;
import net.minecraft.world.level.block.entity.vault.VaultState;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerSpawnPhantomsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.IntSupplier;
import java.util.function.LongPredicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area E: the game-bus listeners of Events, reached by posting the events as the game does. */
class EventsTest {
    /**
     * A 100-block box centred on the origin, holding every block and entity these tests place.
     */
    private static final AABB ALL = new AABB(-50, -50, -50, 50, 50, 50);

    @Test
    void rottenStopsHealing() {
        ServerPlayer player = TestWorld.player(TestWorld.level());
        player.setHealth(10.0F);
        // Healing from 10 by 4 reaches 14, showing healing works before the effect is applied.
        player.heal(4.0F);
        assertEquals(14.0F, player.getHealth());
        player.addEffect(new MobEffectInstance(TTMobEffects.ROTTEN, 100));
        player.heal(4.0F);
        assertEquals(14.0F, player.getHealth());
    }

    @Test
    void dreamingKeepsPhantomsAway() {
        ServerPlayer player = TestWorld.player(TestWorld.level());
        // Without the effect the requested count of 3 passes through unchanged.
        assertEquals(3, NeoForge.EVENT_BUS.post(new PlayerSpawnPhantomsEvent(player, 3)).getPhantomsToSpawn());
        player.addEffect(new MobEffectInstance(TTMobEffects.DREAMING, 100));
        assertEquals(0, NeoForge.EVENT_BUS.post(new PlayerSpawnPhantomsEvent(player, 3)).getPhantomsToSpawn());
    }

    @Test
    void brewsFireChargedAndRottenPotionsFromTheirOwnPotions() {
        PotionBrewing brewing = TestWorld.mod().potionBrewing;
        ItemStack awkward = PotionContents.createItemStack(Items.POTION, Potions.AWKWARD);
        ItemStack regeneration = PotionContents.createItemStack(Items.POTION, Potions.REGENERATION);
        // mix takes the ingredient first and the potion second, the reverse order of hasMix below.
        assertSame(TTMobEffects.FIRE_CHARGE_POTION.get(), potion(brewing.mix(new ItemStack(Items.CAMPFIRE), awkward)));
        assertSame(TTMobEffects.ROTTEN_POTION.get(), potion(brewing.mix(new ItemStack(Items.FERMENTED_SPIDER_EYE), regeneration)));
        // The input matches the potion too, so another drinkable potion or a splash potion does not qualify.
        assertFalse(brewing.hasMix(regeneration, new ItemStack(Items.CAMPFIRE)));
        // Each ingredient works only on its own base potion, so swapping the pairs gives no mix.
        assertFalse(brewing.hasMix(awkward, new ItemStack(Items.FERMENTED_SPIDER_EYE)));
        assertFalse(brewing.hasMix(PotionContents.createItemStack(Items.SPLASH_POTION, Potions.AWKWARD), new ItemStack(Items.CAMPFIRE)));
    }

    @Test
    void lockPickReopensVaultsForARewardedPlayerAndResetsACoolingSpawner() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        UUID id = player.getUUID();
        BlockPos vault = new BlockPos(1, 0, 0);
        BlockPos tricky = new BlockPos(2, 0, 0);
        // Three neighbouring blocks: a vanilla vault, the mod's vault and a trial spawner.
        BlockPos spawner = new BlockPos(3, 0, 0);
        level.setBlock(vault, Blocks.VAULT.defaultBlockState(), 3);
        level.setBlock(tricky, TTBlockRegistry.MOD_VAULT.get().defaultBlockState(), 3);
        // The spawner starts in COOLDOWN, the state the pick resets.
        level.setBlock(spawner, Blocks.TRIAL_SPAWNER.defaultBlockState().setValue(TrialSpawnerBlock.STATE, TrialSpawnerState.COOLDOWN), 3);
        // These sets and the state data are live references into the block entities, so later
        // assertions see what the listener changed.
        Set<UUID> vaultRewarded = ((VaultBlockEntity) level.getBlockEntity(vault)).getServerData().rewardedPlayers;
        Set<UUID> trickyRewarded = ((ModVaultBlockentity) level.getBlockEntity(tricky)).getServerData().rewardedPlayers;
        TrialSpawnerStateData data = ((TrialSpawnerBlockEntity) level.getBlockEntity(spawner)).getTrialSpawner().getStateData();
        vaultRewarded.add(id);
        trickyRewarded.add(id);
        data.detectedPlayers.add(id);
        // A non-zero end time makes the reset to 0 visible.
        data.cooldownEndsAt = 1000;
        for (BlockPos pos : List.of(vault, tricky, spawner)) {
            // A fresh pick for each block because a survival use consumes it, and swinging is
            // cleared so each assertion sees only this click's swing.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TTItemRegistry.LOCK_PICK.get()));
            player.swinging = false;
            pickLock(player, InteractionHand.MAIN_HAND, pos);
            assertTrue(player.getMainHandItem().isEmpty(), pos.toString());
            assertTrue(player.swinging);
        }
        assertFalse(vaultRewarded.contains(id));
        assertFalse(trickyRewarded.contains(id));
        assertTrue(data.detectedPlayers.isEmpty());
        assertEquals(0, data.cooldownEndsAt);
        // Each of the three successful uses emits one level event with this id and one reject
        // sound.
        assertEquals(3, level.levelEvents.stream().filter(e -> e[0] == 3013).count());
        assertEquals(3, sounds(level, SoundEvents.VAULT_REJECT_REWARDED_PLAYER));
    }

    @Test
    void lockPickDoesNothingInAnotherHandOnAnotherBlockOrStateAndIsKeptInCreative() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        BlockPos vault = new BlockPos(1, 0, 0);
        BlockPos active = new BlockPos(2, 0, 0);
        BlockPos spawner = new BlockPos(3, 0, 0);
        level.setBlock(vault, Blocks.VAULT.defaultBlockState(), 3);
        level.setBlock(active, Blocks.VAULT.defaultBlockState().setValue(VaultBlock.STATE, VaultState.ACTIVE), 3);
        level.setBlock(spawner, Blocks.TRIAL_SPAWNER.defaultBlockState().setValue(TrialSpawnerBlock.STATE, TrialSpawnerState.ACTIVE), 3);
        Set<UUID> rewarded = ((VaultBlockEntity) level.getBlockEntity(vault)).getServerData().rewardedPlayers;
        rewarded.add(player.getUUID());
        ((VaultBlockEntity) level.getBlockEntity(active)).getServerData().rewardedPlayers.add(player.getUUID());
        ((TrialSpawnerBlockEntity) level.getBlockEntity(spawner)).getTrialSpawner().getStateData().cooldownEndsAt = 1000;

        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TTItemRegistry.LOCK_PICK.get()));
        // The pick is in the off hand but the click uses the empty main hand, so nothing happens
        // and the arm does not swing.
        pickLock(player, InteractionHand.MAIN_HAND, vault);
        assertFalse(player.swinging);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TTItemRegistry.LOCK_PICK.get()));
        // The block below the origin, an ACTIVE vault and an ACTIVE spawner do not qualify.
        pickLock(player, InteractionHand.MAIN_HAND, new BlockPos(0, -1, 0));
        pickLock(player, InteractionHand.MAIN_HAND, active);
        pickLock(player, InteractionHand.MAIN_HAND, spawner);
        assertTrue(player.swinging);
        // None of these clicks touched block data or emitted a level event, and the pick is still
        // there.
        assertTrue(rewarded.contains(player.getUUID()));
        assertEquals(1000, ((TrialSpawnerBlockEntity) level.getBlockEntity(spawner)).getTrialSpawner().getStateData().cooldownEndsAt);
        assertTrue(level.levelEvents.isEmpty());
        assertEquals(1, player.getMainHandItem().getCount());

        player.setGameMode(GameType.CREATIVE);
        // In creative the off-hand pick works on the vault but is not used up.
        pickLock(player, InteractionHand.OFF_HAND, vault);
        assertFalse(rewarded.contains(player.getUUID()));
        assertEquals(1, player.getOffhandItem().getCount());
    }

    @Test
    void rightClickingWithAFireChargeThrowsIt() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // An item other than a fire charge throws nothing.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FERMENTED_SPIDER_EYE));
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertTrue(level.getEntitiesOfClass(ThrownFireCharge.class, ALL).isEmpty());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FIRE_CHARGE, 3));
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        List<ThrownFireCharge> charges = level.getEntitiesOfClass(ThrownFireCharge.class, ALL);
        assertEquals(1, charges.size());
        ThrownFireCharge charge = charges.get(0);
        // The charge starts at the thrower's eye height.
        assertEquals(player.getEyeY(), charge.getY(), 1.0E-6);
        Vec3 motion = charge.getDeltaMovement();
        // Speed about 1.5, almost all of it along +z.
        assertEquals(1.5, motion.length(), 0.1);
        assertTrue(motion.z > 1.3, motion.toString());
        assertEquals(1, sounds(level, SoundEvents.FIRECHARGE_USE));
        assertEquals(1, player.awardedStats.get(Stats.ITEM_USED.get(Items.FIRE_CHARGE)));
        // One use consumes one charge from the stack of 3.
        assertEquals(2, player.getMainHandItem().getCount());
        assertTrue(player.swinging);
        // The cooldown is queried through the same stack the player holds.
        ItemStack held = player.getMainHandItem();
        // Still on cooldown after 9 ticks and off after the 10th, so the cooldown lasts 10 ticks.
        for (int tick = 0; tick < 9; tick++) {
            player.getCooldowns().tick();
        }
        assertTrue(player.getCooldowns().isOnCooldown(held));
        player.getCooldowns().tick();
        assertFalse(player.getCooldowns().isOnCooldown(held));
    }

    @Test
    void breakingASummoningShriekerSpawnsTheEchoKeyOneTimeInTen() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        BlockPos pos = new BlockPos(2, 0, 3);
        BlockState shrieker = Blocks.SCULK_SHRIEKER.defaultBlockState();
        BlockState summoning = shrieker.setValue(SculkShriekerBlock.CAN_SUMMON, true);
        // Neither a shrieker that cannot summon nor another block drops the key, whatever the roll.
        rollsLikeTheGame(level, seed -> false, () -> {
            NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, shrieker, player));
            NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, Blocks.STONE.defaultBlockState(), player));
        }, () -> level.getEntitiesOfClass(OminousItemSpawner.class, ALL).size());
        // A summoning shrieker spawns one key spawner exactly for the seeds whose first float is
        // below 0.1.
        rollsLikeTheGame(level, EventsTest::tenPercent, () -> NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, summoning, player)),
                () -> level.getEntitiesOfClass(OminousItemSpawner.class, ALL).size());
        // get(0) throws unless at least one of the 100 seeds passed.
        OminousItemSpawner spawner = level.getEntitiesOfClass(OminousItemSpawner.class, ALL).get(0);
        assertTrue(spawner.getItem().is(TTItemRegistry.ECHO_KEY.get()));
        // The spawner is centred on the block, 2 + 0.5 and 3 + 0.5, and 0.7 above its base.
        assertEquals(2.5, spawner.getX(), 1.0E-6);
        assertEquals(0.7, spawner.getY(), 1.0E-6);
        assertEquals(3.5, spawner.getZ(), 1.0E-6);
    }

    @Test
    void aTrialSpawnerMobKilledByAPlayerDropsATrialShardOneTimeInTen() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // The spawn reason marks the trial mob; the naturally spawned one is the control.
        Mob trialMob = EntityType.DROWNED.spawn(level, new BlockPos(2, 0, 2), EntitySpawnReason.TRIAL_SPAWNER);
        Mob naturalMob = EntityType.DROWNED.spawn(level, new BlockPos(-2, 0, 2), EntitySpawnReason.NATURAL);
        DamageSource attack = level.damageSources().playerAttack(player);
        // Neither a natural mob killed by the player nor a trial mob killed by generic damage ever
        // drops a shard.
        rollsLikeTheGame(level, seed -> false, () -> {
            drops(naturalMob, attack);
            drops(trialMob, level.damageSources().generic());
        }, () -> shards(level));
        rollsLikeTheGame(level, EventsTest::tenPercent, () -> drops(trialMob, attack), () -> shards(level));
        // rollsLikeTheGame also passes when no seed passes, so this requires at least one shard to
        // have dropped.
        assertTrue(shards(level) > 0);
    }

    /**
     * For each of 100 seeds of the level's random (spread apart: close java.util.Random seeds give
     * nearly the same first float): runs the action and checks it added one thing
     * exactly when the roll for that seed passes, nothing otherwise.
     */
    private static void rollsLikeTheGame(ServerLevel level, LongPredicate passes, Runnable action, IntSupplier count) {
        for (long i = 0; i < 100; i++) {
            // The product wraps around in long arithmetic, which does no harm since any long is a
            // valid seed.
            long seed = i * 0x9E3779B97F4A7C15L;
            // Counting before each run keeps entities from earlier seeds out of the difference.
            int before = count.getAsInt();
            // Reseeding right before the action makes the listener's roll start from a known
            // state.
            level.random.setSeed(seed);
            action.run();
            assertEquals(passes.test(seed) ? 1 : 0, count.getAsInt() - before, "seed " + seed);
        }
    }

    private static boolean tenPercent(long seed) {
        // Repeats the roll with a new random from the same seed; a first float below 0.1 passes,
        // roughly one seed in ten.
        return RandomSource.create(seed).nextFloat() < 0.1F;
    }

    private static void drops(Mob mob, DamageSource source) {
        // The drop list is empty and recentlyHit is true; shards are counted as entities in the
        // level, not in this list.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, source, new ArrayList<>(), true));
    }

    private static int shards(ServerLevel level) {
        // Counts only trial shard item entities inside ALL.
        return (int) level.getEntitiesOfClass(ItemEntity.class, ALL).stream().filter(e -> e.getItem().is(TTItemRegistry.TRIAL_SHARD.get())).count();
    }

    private static void pickLock(ServerPlayer player, InteractionHand hand, BlockPos pos) {
        // Posts RightClickBlock directly, so only the listeners react and no block is used.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
    }

    private static long sounds(ServerLevel level, SoundEvent sound) {
        // Compares each recorded sound with the given constant by identity.
        return level.playedSounds.stream().filter(s -> s.sound() == sound).count();
    }

    private static Object potion(ItemStack stack) {
        // orElseThrow fails for a stack with no potion, and the registry value lets assertSame
        // compare with the registered potion.
        return stack.get(DataComponents.POTION_CONTENTS).potion().orElseThrow().value();
    }
}
