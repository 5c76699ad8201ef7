/*
 * An iron-bars-shaped block fixed to one heated steel stage. The game polls isRandomlyTicking,
 * which asks HeatedSteel.getNext whether a later block exists for this one. Only then do random
 * ticks arrive, and randomTick forwards them to HeatedSteel.changeOverTime when the dimension type
 * is ultra-warm.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelBarsBlock extends IronBarsBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelBarsBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Rebuilds the block from heated_state and its properties; encoding reads the stage back
        // through getAge.
        return instance.group(HeatedSteelBarsBlock.HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelBarsBlock::getAge), propertiesCodec()).apply(instance, HeatedSteelBarsBlock::new);
    });
    /**
     * Set once by the constructor and only read through getAge.
     */
    private final HeatedSteel.HeatedState weatherState;

    public MapCodec<HeatedSteelBarsBlock> codec() {
        return CODEC;
    }

    public HeatedSteelBarsBlock(HeatedSteel.HeatedState weatherState, BlockBehaviour.Properties properties) {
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
        // When getNext is empty this returns false, and the block is skipped by random ticking.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedSteel.HeatedState getAge() {
        return this.weatherState;
    }
}
