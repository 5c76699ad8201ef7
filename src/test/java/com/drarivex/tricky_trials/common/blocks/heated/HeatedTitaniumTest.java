/*
 * Checks that plain titanium blocks turn into their heated counterparts under random ticks once
 * the level's water evaporates, and that titanium bulbs toggle on changes in redstone signal.
 * Tests place states directly with setBlock and call randomTick themselves with seeded
 * RandomSource values, so each run takes the same path. Heated blocks must keep every shared
 * property value and the same block entity, and heated neighbours must shorten the wait. A door
 * heats only when ticked from its lower half.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area C, jobs 28 and 29: titanium heats where water evaporates, sooner among heated blocks; the titanium bulbs toggle on redstone. */
class HeatedTitaniumTest {
    private static final BlockPos POS = new BlockPos(1, 0, 1);

    @Test
    void eachPlainTitaniumBlockHeatsKeepingItsProperties() {
        TestWorld.mod();
        // The two lists pair by index: plain.get(i) must become heated.get(i), so both need the
        // same order and length.
        List<Supplier<Block>> plain = List.of(TTBlockRegistry.TITANIUM_BLOCK, TTBlockRegistry.TITANIUM_GRATE,
                TTBlockRegistry.CUT_TITANIUM, TTBlockRegistry.CUT_TITANIUM_SLAB, TTBlockRegistry.CUT_TITANIUM_STAIRS,
                TTBlockRegistry.TITANIUM_DOOR, TTBlockRegistry.TITANIUM_TRAPDOOR, TTBlockRegistry.CHISELED_TITANIUM,
                TTBlockRegistry.TITANIUM_BULB, TTBlockRegistry.TITANIUM_CHAIN, TTBlockRegistry.TITANIUM_BARS,
                TTBlockRegistry.TITANIUM_LANTERN, TTBlockRegistry.TITANIUM_BARREL, TTBlockRegistry.TITANIUM_GOLEM);
        List<Supplier<Block>> heated = List.of(TTBlockRegistry.HEATED_TITANIUM_BLOCK, TTBlockRegistry.HEATED_TITANIUM_GRATE,
                TTBlockRegistry.CUT_HEATED_TITANIUM, TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB, TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS,
                TTBlockRegistry.HEATED_TITANIUM_DOOR, TTBlockRegistry.HEATED_TITANIUM_TRAPDOOR, TTBlockRegistry.HEATED_CHISELED_TITANIUM,
                TTBlockRegistry.HEATED_TITANIUM_BULB, TTBlockRegistry.HEATED_TITANIUM_CHAIN, TTBlockRegistry.HEATED_TITANIUM_BARS,
                TTBlockRegistry.HEATED_TITANIUM_LANTERN, TTBlockRegistry.HEATED_TITANIUM_BARREL, TTBlockRegistry.HEATED_TITANIUM_GOLEM);
        ServerLevel level = TestWorld.level();
        level.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        RandomSource random = RandomSource.create(3L);
        for (int i = 0; i < plain.size(); i++) {
            // Blocks sit 20 apart on x so none has another titanium block as a neighbour, which
            // would change how fast it heats.
            BlockPos pos = new BlockPos(20 * i, 0, 0);
            BlockState state = plain.get(i).get().defaultBlockState();
            // Moves each property one step off its default so the later comparison proves
            // non-default values carry across; POWERED and DOUBLE_BLOCK_HALF stay at default, the
            // latter because an upper door half does not heat.
            for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
                if (property != BlockStateProperties.POWERED && property != BlockStateProperties.DOUBLE_BLOCK_HALF) {
                    state = state.cycle(property);
                }
            }
            // Flag 2 sends the change to clients without neighbour updates, so no update reshapes
            // the placed state.
            level.setBlock(pos, state, 2);
            assertTrue(state.isRandomlyTicking());
            // Held to check that the heated block keeps the very same block entity object; blocks
            // without one compare null to null.
            BlockEntity kept = level.getBlockEntity(pos);
            randomTicks(level, pos, random);
            BlockState now = level.getBlockState(pos);
            assertSame(heated.get(i).get(), now.getBlock());
            assertSame(kept, level.getBlockEntity(pos));
            // Compares only properties the heated block also has, naming the state and property on
            // failure.
            for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
                if (now.hasProperty(property)) {
                    assertEquals(state.getValue(property), now.getValue(property), now + " " + property);
                }
            }
            // Heated blocks no longer take random ticks, so nothing here turns them back.
            assertFalse(now.isRandomlyTicking(), now.toString());
        }
    }

    @Test
    void heatedNeighboursHastenHeating() {
        TestWorld.mod();
        // Six heated neighbours must need fewer total ticks than six plain ones.
        assertTrue(ticksToHeat(TTBlockRegistry.HEATED_TITANIUM_BLOCK.get()) < ticksToHeat(TTBlockRegistry.TITANIUM_BLOCK.get()));
    }

    /** Random ticks a plain titanium block takes to heat with its six neighbours of the given block, over 300 trials. */
    private static int ticksToHeat(Block neighbour) {
        ServerLevel level = TestWorld.level();
        level.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        for (Direction direction : Direction.values()) {
            // Only POS is ticked, so these neighbours keep their block through every trial.
            level.setBlock(POS.relative(direction), neighbour.defaultBlockState(), 2);
        }
        // The same seed on each call, so both neighbour kinds are measured over the same random
        // sequence.
        RandomSource random = RandomSource.create(7L);
        int ticks = 0;
        for (int trial = 0; trial < 300; trial++) {
            // Resets the centre to plain titanium before each trial, while ticks keeps counting
            // across trials.
            level.setBlock(POS, TTBlockRegistry.TITANIUM_BLOCK.get().defaultBlockState(), 2);
            // Counts every tick taken while the block is still plain, including the one that heats
            // it.
            for (; level.getBlockState(POS).is(TTBlockRegistry.TITANIUM_BLOCK.get()); ticks++) {
                level.getBlockState(POS).randomTick(level, POS, random);
            }
        }
        return ticks;
    }

    @Test
    void heatingNeedsEvaporationAndTheDoorsLowerHalf() {
        ServerLevel level = TestWorld.level();
        RandomSource random = RandomSource.create(5L);
        BlockState door = TTBlockRegistry.TITANIUM_DOOR.get().defaultBlockState().setValue(DoorBlock.FACING, Direction.EAST).setValue(DoorBlock.OPEN, true);
        level.setBlock(POS, door, 2);
        level.setBlock(POS.above(), door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 2);
        // With no evaporation yet, up to 500 ticks on the lower half leave the door unchanged.
        randomTicks(level, POS, random);
        level.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        // With evaporation on, ticking the upper half still changes neither half.
        randomTicks(level, POS.above(), random);
        assertSame(door.getBlock(), level.getBlockState(POS).getBlock());
        assertSame(door.getBlock(), level.getBlockState(POS.above()).getBlock());
        randomTicks(level, POS, random);
        BlockState heated = TTBlockRegistry.HEATED_TITANIUM_DOOR.get().defaultBlockState().setValue(DoorBlock.FACING, Direction.EAST).setValue(DoorBlock.OPEN, true);
        // Both halves become the heated door with facing and open kept, the upper half still
        // UPPER, and every other property at default.
        assertEquals(heated, level.getBlockState(POS));
        assertEquals(heated.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), level.getBlockState(POS.above()));
    }

    @Test
    void bulbsToggleOnEachNewSignal() {
        for (Supplier<Block> bulb : List.of(TTBlockRegistry.TITANIUM_BULB, TTBlockRegistry.HEATED_TITANIUM_BULB)) {
            ServerLevel level = TestWorld.level();
            List<Integer> light = new ArrayList<>();
            level.setBlock(POS, bulb.get().defaultBlockState(), 3);
            light.add(level.getBlockState(POS).getLightEmission());
            // Power on, off, then on again from a redstone block to the east: two rising edges and
            // one falling edge.
            for (BlockState east : List.of(Blocks.REDSTONE_BLOCK.defaultBlockState(), Blocks.AIR.defaultBlockState(), Blocks.REDSTONE_BLOCK.defaultBlockState())) {
                level.setBlock(POS.east(), east, 3);
                light.add(level.getBlockState(POS).getLightEmission());
                // Another neighbour changing while the signal stays the same is no new signal.
                level.setBlock(POS.west(), level.getBlockState(POS.west()).isAir() ? Blocks.STONE.defaultBlockState() : Blocks.AIR.defaultBlockState(), 3);
                light.add(level.getBlockState(POS).getLightEmission());
            }
            // A second bulb placed two blocks east sits beside the redstone block left in place,
            // so it lights on placement.
            level.setBlock(POS.east().east(), bulb.get().defaultBlockState(), 3);
            light.add(level.getBlockState(POS.east().east()).getLightEmission());
            // Trace: start 0; first power toggles it on to 15; the west change keeps 15; losing
            // power keeps 15; the second power toggles it off to 0; the last entry is the new bulb
            // at 15.
            assertEquals(List.of(0, 15, 15, 15, 15, 0, 0, 15), light, bulb.get().toString());
        }
    }

    /** Random ticks until the block changes, at most 500. */
    private static void randomTicks(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockState start = level.getBlockState(pos);
        // Stops as soon as the state changes; block states are shared instances, so == catches any
        // change of block or property.
        for (int i = 0; i < 500 && level.getBlockState(pos) == start; i++) {
            start.randomTick(level, pos, random);
        }
    }
}
