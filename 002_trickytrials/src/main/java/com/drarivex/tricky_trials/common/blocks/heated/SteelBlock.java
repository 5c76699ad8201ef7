/*
 * A full cube of steel fixed to one heated stage, the plain Block-based member of this family. It
 * keeps a constant HeatedState and lets HeatedSteel.getNext decide, through isRandomlyTicking,
 * whether random ticks are wanted. It forwards those ticks to HeatedSteel.changeOverTime when the
 * dimension type is ultra-warm.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SteelBlock extends Block implements HeatedSteel {
    public static final MapCodec<SteelBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Stage then properties, the same order the constructor takes them in.
        return instance.group(HeatedSteel.HeatedState.CODEC.fieldOf("heated_state").forGetter(SteelBlock::getAge), propertiesCodec()).apply(instance, SteelBlock::new);
    });
    private final HeatedSteel.HeatedState weatherState;

    public MapCodec<SteelBlock> codec() {
        return CODEC;
    }

    public SteelBlock(HeatedSteel.HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Any dimension type without the ultra-warm flag leaves the block unchanged on random
        // ticks.
        if (level.dimensionType().ultraWarm()) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedSteel.HeatedState getAge() {
        return this.weatherState;
    }
}
