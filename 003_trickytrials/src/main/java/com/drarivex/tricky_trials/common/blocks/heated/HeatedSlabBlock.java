/*
 * Slab that advances to its heated form over time, but only where the environment at its position
 * evaporates water. Each instance fixes its HeatedState at construction, and randomTick hands the
 * change to changeOverTime. Only slabs that HeatedSteel maps to a next block receive random ticks
 * at all.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSlabBlock extends SlabBlock implements HeatedSteel {
    /**
     * Stores the HeatedState under "weathering_state", while the bars, bulb and chain codecs use
     * "heated_state".
     */
    public static final MapCodec<HeatedSlabBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(HeatedState.CODEC.fieldOf("weathering_state").forGetter(HeatedSlabBlock::getAge), propertiesCodec())
                    .apply(instance, HeatedSlabBlock::new)
    );
    private final HeatedState weatherState;

    @Override
    public MapCodec<HeatedSlabBlock> codec() {
        return CODEC;
    }

    public HeatedSlabBlock(HeatedState heatedState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Where WATER_EVAPORATES is false at this position, the tick does nothing, so the slab
        // never heats there.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // A slab already at the end of the chain has no next block and so gets no random ticks.
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedState getAge() {
        return this.weatherState;
    }
}
