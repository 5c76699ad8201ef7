package com.drarivex.tricky_trials.common.blocks.heated;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block that moves on to its next stage on random ticks, in the shape of the vanilla
 * ChangeOverTimeBlock (copper weathering). The stage is an enum whose order is the order of the
 * chain.
 */
public interface HeatOverTimeBlock<T extends Enum<T>> {
    /**
     * Nearby blocks of the same family within this Manhattan distance affect the chance.
     */
    int SCAN_DISTANCE = 4;

    /**
     * The stage enum. Its class names the family, and its ordinal is the place in the chain.
     */
    T getAge();

    /**
     * Empty at the last stage. That makes changeOverTime a no-op and turns off random ticking for
     * statues.
     */
    Optional<BlockState> getNext(BlockState state);

    /**
     * Scales the final chance. With no neighbours the chance equals this value.
     */
    float getChanceModifier();

    /**
     * Called from randomTick. About one random tick in 17.6 tries a change; the change then
     * happens with the chance from nearby blocks, and replaces the block with its next state.
     */
    default void changeOverTime(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextFloat() < 0.05688889F) {
            this.getNextState(state, level, pos, random).ifPresent(next -> level.setBlockAndUpdate(pos, next));
        }
    }

    /**
     * Looks at blocks of the same family (same stage enum) within SCAN_DISTANCE. Any one at an
     * earlier stage stops the change. Otherwise, with n blocks further along and s at the same
     * stage, the chance is ((n + 1) / (n + s + 1))² × getChanceModifier(): a block among more
     * advanced ones changes sooner.
     */
    default Optional<BlockState> getNextState(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = this.getAge().ordinal();
        int sameAge = 0;
        int older = 0;
        for (BlockPos other : BlockPos.withinManhattan(pos, SCAN_DISTANCE, SCAN_DISTANCE, SCAN_DISTANCE)) {
            // withinManhattan goes outwards, so the first position past the distance ends the scan.
            if (other.distManhattan(pos) > SCAN_DISTANCE) {
                break;
            }
            // The block itself is skipped, so it never counts as one of its own same-stage
            // neighbours.
            if (!other.equals(pos) && level.getBlockState(other).getBlock() instanceof HeatOverTimeBlock<?> block) {
                Enum<?> otherAge = block.getAge();
                // Comparing enum classes keeps chains that use another stage enum out of the
                // count.
                if (this.getAge().getClass() == otherAge.getClass()) {
                    if (otherAge.ordinal() < age) {
                        // A single earlier-stage neighbour stops the change, whatever the other
                        // neighbours are.
                        return Optional.empty();
                    }
                    if (otherAge.ordinal() > age) {
                        older++;
                    } else {
                        sameAge++;
                    }
                }
            }
        }
        // For example, 2 further along and 1 at the same stage give (3/4)² = 0.5625 times the
        // modifier.
        float ratio = (float) (older + 1) / (float) (older + sameAge + 1);
        float chance = ratio * ratio * this.getChanceModifier();
        return random.nextFloat() < chance ? this.getNext(state) : Optional.empty();
    }
}
