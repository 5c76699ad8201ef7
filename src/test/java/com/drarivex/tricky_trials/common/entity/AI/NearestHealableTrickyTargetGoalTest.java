package com.drarivex.tricky_trials.common.entity.AI;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, job 60: the healer's target goal and its cooldown. */
class NearestHealableTrickyTargetGoalTest {
    private static ServerPlayer player(ServerLevel level, double x, float health) {
        ServerPlayer player = TestWorld.player(level);
        player.setPos(x, 0.0, 0.5);
        player.setHealth(health);
        return player;
    }

    @Test
    void job60PicksTheNearestHurtTargetOnACoinFlipThenWaitsForItsCooldown() {
        ServerLevel level = TestWorld.level();
        VilerWitchEntity witch = TTEntityRegistry.VILER_WITCH.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        witch.setPos(0.5, 0.0, 0.5);
        player(level, 2.5, 20.0F);
        ServerPlayer hurt = player(level, 4.5, 10.0F);
        player(level, 6.5, 10.0F);
        NearestHealableTrickyTargetGoal<Player> goal = new NearestHealableTrickyTargetGoal<>(witch, Player.class, false,
                (target, serverLevel) -> target.getHealth() < target.getMaxHealth());
        witch.targetSelector.addGoal(3, goal);

        int passed = 0;
        for (int i = 0; i < 400; i++) {
            passed += goal.canUse() ? 1 : 0;
        }
        assertTrue(passed > 120 && passed < 280, "a coin flip: " + passed);
        goal.start();
        assertSame(hurt, witch.getTarget());
        assertEquals(100, goal.getCooldown());

        // Only decrementCooldown lowers it; until it is back to 0 the goal never starts.
        for (int i = 0; i < 50; i++) {
            witch.tick();
            assertFalse(goal.canUse());
        }
        assertEquals(100, goal.getCooldown());
        for (int i = 0; i < 99; i++) {
            goal.decrementCooldown();
        }
        for (int i = 0; i < 100; i++) {
            assertFalse(goal.canUse());
        }
        goal.decrementCooldown();
        boolean ready = false;
        for (int i = 0; i < 60 && !ready; i++) {
            ready = goal.canUse();
        }
        assertTrue(ready);

        // Only monsters search.
        TitaniumGolemEntity golem = TTEntityRegistry.TITANIUM_GOLEM.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        NearestHealableTrickyTargetGoal<Player> notMonster = new NearestHealableTrickyTargetGoal<>(golem, Player.class, false, null);
        for (int i = 0; i < 100; i++) {
            assertFalse(notMonster.canUse());
        }
    }
}
