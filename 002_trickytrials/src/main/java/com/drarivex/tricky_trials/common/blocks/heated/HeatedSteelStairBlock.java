/*
 * A stair bound to one heated steel stage. Unlike the other heated blocks here, its codec also
 * carries the base block state that StairBlock takes. Ticking follows the same rule: random ticks
 * come only when HeatedSteel.getNext finds a successor, and they are forwarded to
 * HeatedSteel.changeOverTime in ultra-warm dimension types.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelStairBlock extends StairBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelStairBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // The fields are heated_state, base_state and properties, in the order of the
        // constructor's parameters. base_state is read back from StairBlock's baseState field.
        return instance.group(HeatedSteel.HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelStairBlock::getAge), BlockState.CODEC.fieldOf("base_state").forGetter((block) -> {
            return block.baseState;
        }), propertiesCodec()).apply(instance, HeatedSteelStairBlock::new);
    });
    private final HeatedSteel.HeatedState weatherState;

    public MapCodec<HeatedSteelStairBlock> codec() {
        return CODEC;
    }

    public HeatedSteelStairBlock(HeatedSteel.HeatedState heatedState, BlockState baseState, BlockBehaviour.Properties properties) {
        // The base state is handed to StairBlock, while the stage is kept here.
        super(baseState, properties);
        this.weatherState = heatedState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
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
