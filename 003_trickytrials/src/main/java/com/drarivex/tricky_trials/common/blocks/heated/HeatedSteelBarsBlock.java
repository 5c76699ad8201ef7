/*
 * Iron-bars-style titanium block that turns into its heated form while the environment at its
 * position evaporates water. Its HeatedState is fixed per instance and serialized by CODEC under
 * "heated_state". Random ticks are enabled only for bars that still have a next block in
 * HeatedSteel, and each tick defers to changeOverTime.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelBarsBlock extends IronBarsBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelBarsBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelBarsBlock::getAge), propertiesCodec())
                    .apply(instance, HeatedSteelBarsBlock::new)
    );
    private final HeatedSteel.HeatedState weatherState;

    @Override
    public MapCodec<HeatedSteelBarsBlock> codec() {
        return CODEC;
    }

    public HeatedSteelBarsBlock(HeatedState heatedState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Where WATER_EVAPORATES is false, the bars stay as they are.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Heated bars have no next block, so they stop receiving random ticks.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        // Supplies the value that CODEC writes and that getChanceModifier checks.
        return this.weatherState;
    }
}
