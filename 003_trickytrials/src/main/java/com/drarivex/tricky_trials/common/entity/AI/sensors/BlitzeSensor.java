package com.drarivex.tricky_trials.common.entity.AI.sensors;

import com.drarivex.tricky_trials.common.entity.BlitzeEntity;

import java.util.Optional;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;

/**
 * Finds what a Blitze should attack: the nearest player within its follow range that it may
 * attack (alive, not in creative or spectator mode, not on peaceful). The result, or nothing, is
 * written to the NEAREST_ATTACKABLE memory, which the Blitze takes as its target.
 */
public class BlitzeSensor extends Sensor<BlitzeEntity> {
    public BlitzeSensor() {
        super();
    }

    @Override
    public Set<MemoryModuleType<?>> requires() {
        // NEAREST_ATTACKABLE must also be in the brain's memory list, as
        // BlitzeEntity.brainProvider sets it.
        return Set.of(MemoryModuleType.NEAREST_ATTACKABLE);
    }

    @Override
    protected void doTick(ServerLevel level, BlitzeEntity blitze) {
        double range = blitze.getAttributeValue(Attributes.FOLLOW_RANGE);
        ServerPlayer nearest = null;
        for (ServerPlayer player : level.players()) {
            if (player.isAlive() && blitze.canAttack(player) && blitze.closerThan(player, range)
                    && (nearest == null || blitze.distanceToSqr(player) < blitze.distanceToSqr(nearest))) {
                nearest = player;
            }
        }
        // When no player qualifies, ofNullable clears the memory, so the target is dropped.
        blitze.getBrain().setMemory(MemoryModuleType.NEAREST_ATTACKABLE, Optional.ofNullable(nearest));
    }
}
