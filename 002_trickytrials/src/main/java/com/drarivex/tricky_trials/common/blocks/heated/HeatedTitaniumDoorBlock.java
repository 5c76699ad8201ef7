/*
 * Titanium door variant that carries a block set type and a fixed HeatedState, and runs
 * changeOverTime on random ticks at positions where water evaporates.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class HeatedTitaniumDoorBlock extends DoorBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumDoorBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Encodes three fields (block_set_type, heated_state and the properties) in the same order
        // as the constructor's parameters.
        return instance.group(BlockSetType.CODEC.fieldOf("block_set_type").forGetter(DoorBlock::type), HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumDoorBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumDoorBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedTitaniumDoorBlock> codec() {
        return CODEC;
    }

    /**
     * The block set type goes to DoorBlock, and the heated state is kept for getAge.
     */
    public HeatedTitaniumDoorBlock(BlockSetType type, HeatedState heatedState, Properties properties) {
        super(type, properties);
        this.weatherState = heatedState;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Both halves of a door are separate blocks and both receive random ticks. Restricting the
        // call to the LOWER half means each door runs changeOverTime from one half only.
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos) && state.getValue(HALF) == DoubleBlockHalf.LOWER) {
            this.changeOverTime(state, level, pos, random);
        }

    }

    protected boolean isRandomlyTicking(BlockState state) {
        // The door ticks only while a heated counterpart exists for this block, so the heated door
        // is never randomly ticked.
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
