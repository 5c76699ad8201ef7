/*
 * Chain block with a fixed HeatedState that uses the shared heated-titanium lookups to decide
 * whether it changes on random ticks.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedTitaniumChainBlock extends ChainBlock implements HeatedTitanium {
    /**
     * Encodes the heated state under heated_state together with the properties, and decodes by
     * passing both to the constructor in that order.
     */
    public static final MapCodec<HeatedTitaniumChainBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
       return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumChainBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumChainBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedTitaniumChainBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumChainBlock(HeatedState heatedState, Properties properties) {
        super(properties);
        this.weatherState = heatedState;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Changes are attempted only where the WATER_EVAPORATES environment attribute holds at
        // this position; elsewhere the random tick is a no-op.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }

    }

    protected boolean isRandomlyTicking(BlockState state) {
        // Only chains that map to a heated counterpart tick. The heated chain has no next entry,
        // so it is never scheduled for random ticks.
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
