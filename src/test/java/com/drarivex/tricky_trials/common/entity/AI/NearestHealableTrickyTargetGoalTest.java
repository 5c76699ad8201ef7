/*
 * Tests the viler witch's healer target goal by calling it directly. It takes the goal instance
 * from a freshly spawned witch's target selector and checks that canUse passes about half the
 * time. It then checks that start aims the witch at the nearest other tricky-trials mob and sets a
 * 100-tick cooldown, and that the witch's own ticks wind that cooldown down while canUse stays
 * false. A second copy of the goal, owned by a golem, checks that a mob that is not a monster
 * never searches.
 */
package com.drarivex.tricky_trials.common.entity.AI;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, job 60: the viler witch's healer target goal and its cooldown. */
class NearestHealableTrickyTargetGoalTest {
    @Test
    void job60PicksTheNearestTrickyMobOnACoinFlipThenWaitsForItsCooldown() {
        ServerLevel level = TestWorld.level();
        VilerWitchEntity witch = TTEntityRegistry.VILER_WITCH.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        // The goal is found by class among the witch's registered target goals, so the test drives
        // the same instance the witch ticks; orElseThrow fails the test if no such goal is
        // registered.
        NearestHealableTrickyTargetGoal<?> goal = (NearestHealableTrickyTargetGoal<?>) witch.targetSelector.getAvailableGoals().stream()
                .map(WrappedGoal::getGoal).filter(NearestHealableTrickyTargetGoal.class::isInstance).findFirst().orElseThrow();
        // A player and another viler witch are nearer, but only the other tricky-trials mobs count.
        ServerPlayer player = TestWorld.player(level);
        player.setPos(1.5, 0.0, 0.5);
        TTEntityRegistry.VILER_WITCH.get().spawn(level, new BlockPos(2, 0, 0), EntitySpawnReason.NATURAL);
        // At x=4 this zombie is the nearest mob that qualifies; the second zombie at x=6 shows
        // that distance, not spawn order, decides.
        BoulderingZombieEntity near = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, new BlockPos(4, 0, 0), EntitySpawnReason.NATURAL);
        TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, new BlockPos(6, 0, 0), EntitySpawnReason.NATURAL);

        int passed = 0;
        // With a fair flip, 400 tries average 200 passes; the 120–280 window leaves room for
        // chance while still catching a check that always or never passes.
        for (int i = 0; i < 400; i++) {
            passed += goal.canUse() ? 1 : 0;
        }
        assertTrue(passed > 120 && passed < 280, "a coin flip: " + passed);
        goal.start();
        assertSame(near, witch.getTarget());
        // start both picks the target and arms the cooldown at 100.
        assertEquals(100, goal.getCooldown());

        // Each witch tick lowers it by one; until it is back to 0 the goal never starts.
        for (int i = 0; i < 99; i++) {
            witch.tick();
        }
        // 99 ticks from 100 leave exactly 1, and that is still enough to block the goal.
        assertEquals(1, goal.getCooldown());
        for (int i = 0; i < 100; i++) {
            // Every one of these calls stays false, so canUse itself does not lower the cooldown.
            assertFalse(goal.canUse());
        }
        goal.decrementCooldown();
        boolean ready = false;
        // Once the cooldown is 0 only the coin flip remains; sixty failures in a row at one half
        // each would have a chance of 2^-60.
        for (int i = 0; i < 60 && !ready; i++) {
            ready = goal.canUse();
        }
        assertTrue(ready);

        // Only monsters search.
        TitaniumGolemEntity golem = TTEntityRegistry.TITANIUM_GOLEM.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        // A titanium golem owns this copy, which targets players, and the null last argument is
        // passed as it stands.
        NearestHealableTrickyTargetGoal<Player> notMonster = new NearestHealableTrickyTargetGoal<>(golem, Player.class, false, null);
        for (int i = 0; i < 100; i++) {
            assertFalse(notMonster.canUse());
        }
    }
}
