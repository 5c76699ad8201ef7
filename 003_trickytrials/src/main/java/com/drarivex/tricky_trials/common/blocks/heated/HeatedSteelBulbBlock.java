/*
 * Titanium bulb that extends SteelBulbBlock and heats over time where water evaporates at its
 * position. The HeatedState is set at construction and saved by CODEC under "heated_state".
 * randomTick passes the change to changeOverTime, and only bulbs with a next block in HeatedSteel
 * tick randomly.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelBulbBlock extends SteelBulbBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelBulbBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelBulbBlock::getAge), propertiesCodec())
                    .apply(instance, HeatedSteelBulbBlock::new)
    );
    private final HeatedSteel.HeatedState weatherState;

    @Override
    protected MapCodec<HeatedSteelBulbBlock> codec() {
        return CODEC;
    }

    public HeatedSteelBulbBlock(HeatedState heatedState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Without WATER_EVAPORATES at this position, the tick leaves the bulb unchanged.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Only the unheated bulb has a next block; the heated one never random-ticks.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        return this.weatherState;
    }
}
