/*
 * A trapdoor fixed to one heated steel stage, with its block set type stored alongside. A single
 * block covers the whole trapdoor, so randomTick needs no half check. In an ultra-warm dimension
 * type each tick goes to HeatedSteel.changeOverTime, and ticks are requested only when
 * HeatedSteel.getNext reports a successor.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HeatedSteelTrapdoorBlock extends TrapDoorBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelTrapdoorBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Encodes block_set_type, heated_state and properties, matching the constructor order;
        // TrapDoorBlock::getType supplies the set type on encoding.
        return instance.group(BlockSetType.CODEC.fieldOf("block_set_type").forGetter(TrapDoorBlock::getType),
        HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelTrapdoorBlock::getAge),
        propertiesCodec()).apply(instance, HeatedSteelTrapdoorBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedSteelTrapdoorBlock> codec() {
        return CODEC;
    }

    public HeatedSteelTrapdoorBlock(BlockSetType type, HeatedState weatherState, BlockBehaviour.Properties properties) {
        // The set type goes to TrapDoorBlock, and only the stage is stored here.
        super(type, properties);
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
    public HeatedSteel.HeatedState getAge() {
        return weatherState;
    }
}
