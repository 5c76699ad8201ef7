/*
 * A waterloggable see-through block fixed to one heated steel stage. Through isRandomlyTicking,
 * HeatedSteel.getNext decides whether the block receives random ticks at all. randomTick then
 * forwards each tick to HeatedSteel.changeOverTime, but only in an ultra-warm dimension type.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.WaterloggedTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelGrateBlock extends WaterloggedTransparentBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelGrateBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Decodes heated_state and the properties into the constructor in that order; encoding
        // reads the stage via getAge.
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelGrateBlock::getAge), propertiesCodec()).apply(instance, HeatedSteelGrateBlock::new);
    });

    private final HeatedState weatherState;

    protected MapCodec<HeatedSteelGrateBlock> codec() {
        return CODEC;
    }

    public HeatedSteelGrateBlock(HeatedState weatherState, BlockBehaviour.Properties properties) {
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
        // When getNext is empty the game never random-ticks this block, so randomTick is not
        // reached for a block with no successor.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        return this.weatherState;
    }
}
