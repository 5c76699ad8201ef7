/*
 * A variant of SteelBulbBlock bound to one heated steel stage. Its random ticks reach
 * HeatedSteel.changeOverTime only in ultra-warm dimension types. isRandomlyTicking turns ticking
 * off entirely when HeatedSteel.getNext has no successor for the block.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelBulbBlock extends SteelBulbBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelBulbBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // The codec field list is stage then properties, the same order as the constructor
        // arguments that apply fills.
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelBulbBlock::getAge), propertiesCodec()).apply(instance, HeatedSteelBulbBlock::new);
    });
    private final HeatedState weatherState;

    @Override
    protected MapCodec<HeatedSteelBulbBlock> codec() {
        return CODEC;
    }

    public HeatedSteelBulbBlock(HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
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
    public HeatedState getAge() {
        // Returns the stage fixed at construction.
        return weatherState;
    }
}
