/*
 * A chain block tied to a single heated steel stage supplied at construction. Random ticks are
 * requested only while HeatedSteel.getNext finds a following block. Each tick goes to
 * HeatedSteel.changeOverTime only if the current dimension type is ultra-warm.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelChainBlock extends ChainBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelChainBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Stores the stage as heated_state alongside the standard block properties; getAge
        // supplies the value when encoding.
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelChainBlock::getAge), propertiesCodec()).apply(instance, HeatedSteelChainBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedSteelChainBlock> codec() {
        return CODEC;
    }

    public HeatedSteelChainBlock(HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // In dimension types that are not ultra-warm, random ticks are ignored.
        if (level.dimensionType().ultraWarm()) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // The result depends only on the block, not on the state, since only state.getBlock() is
        // consulted.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        return weatherState;
    }
}
