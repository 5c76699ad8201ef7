/*
 * A slab that belongs to one stage of the heated steel sequence. The stage is fixed per block
 * instance. Random ticks go to HeatedSteel.changeOverTime only in ultra-warm dimension types.
 * Blocks for which HeatedSteel.getNext finds no following block stop receiving random ticks
 * altogether.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSlabBlock extends SlabBlock implements HeatedSteel {
    public static final MapCodec<HeatedSlabBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Encodes the stage under weathering_state plus the block properties. The group order must
        // match the constructor's parameter order, because apply passes them positionally.
        return instance.group(HeatedSteel.HeatedState.CODEC.fieldOf("weathering_state").forGetter(HeatedSlabBlock::getAge), propertiesCodec()).apply(instance, HeatedSlabBlock::new);
    });
    private final HeatedSteel.HeatedState weatherState;

    public MapCodec<HeatedSlabBlock> codec() {
        return CODEC;
    }

    public HeatedSlabBlock(HeatedSteel.HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Outside ultra-warm dimension types the tick does nothing, so the stage stays as it is.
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
        return weatherState;
    }
}
