/*
 * Titanium chain that becomes its heated form over time where the environment evaporates water.
 * CODEC saves the fixed HeatedState under "heated_state", and random ticks run only while
 * HeatedSteel still lists a next block, each one handing off to changeOverTime.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelChainBlock extends ChainBlock implements HeatedSteel {
    /**
     * Uses HeatOverTimeBlock::getAge as the getter, which dispatches to this class's getAge at
     * runtime.
     */
    public static final MapCodec<HeatedSteelChainBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatOverTimeBlock::getAge), propertiesCodec())
                    .apply(instance, HeatedSteelChainBlock::new)
    );
    private final HeatedState weatherState;

    @Override
    public MapCodec<HeatedSteelChainBlock> codec() {
        return CODEC;
    }

    public HeatedSteelChainBlock(HeatedState heatedState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Where WATER_EVAPORATES is false, nothing changes.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // A heated chain has no next block, so random ticking turns off for it.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        return this.weatherState;
    }
}
