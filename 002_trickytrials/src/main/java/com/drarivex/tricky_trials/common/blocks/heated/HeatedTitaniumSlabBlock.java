/*
 * A titanium slab with a fixed heating stage that can move on to another stage during random
 * ticks, through HeatedTitanium's changeOverTime, where water evaporates. The stage comes from the
 * constructor and is exposed by getAge. CODEC round-trips it together with the block properties.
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

public class HeatedTitaniumSlabBlock extends SlabBlock implements HeatedTitanium {
    /**
     * Unlike the other titanium blocks in this package, the stage is stored under the key
     * weathering_state, so data written for this slab must use that key.
     */
    public static final MapCodec<HeatedTitaniumSlabBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(HeatedState.CODEC.fieldOf("weathering_state").forGetter(HeatedTitaniumSlabBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumSlabBlock::new));
    private final HeatedTitanium.HeatedState weatherState;

    public MapCodec<HeatedTitaniumSlabBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumSlabBlock(final HeatedState heatedState, final BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Heating only progresses where water evaporates
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }

    }

    protected boolean isRandomlyTicking(BlockState state) {
        // Returns false for a block with no next stage, which keeps such slabs out of random
        // ticking entirely.
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
