/*
 * A door bound to one heated steel stage. The codec carries the block set type as well as the
 * stage. Random ticks pass to HeatedSteel.changeOverTime only for the lower half in an ultra-warm
 * dimension type. Ticking is enabled only when HeatedSteel.getNext finds a following block.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class HeatedSteelDoorBlock extends DoorBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelDoorBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // The fields are block_set_type, heated_state and properties in that order, matching the
        // constructor (type, weatherState, properties) that apply calls positionally.
        // DoorBlock::type reads the set type back when encoding.
        return instance.group(BlockSetType.CODEC.fieldOf("block_set_type").forGetter(DoorBlock::type),
        HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelDoorBlock::getAge),
        propertiesCodec()).apply(instance, HeatedSteelDoorBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedSteelDoorBlock> codec() {
        return CODEC;
    }

    /**
     * The set type goes to DoorBlock, while the stage stays on this class.
     */
    public HeatedSteelDoorBlock(BlockSetType type, HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(type, properties);
        this.weatherState = weatherState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only the lower half advances, so both halves change once together
        if (level.dimensionType().ultraWarm() && state.getValue(HALF) == DoubleBlockHalf.LOWER) {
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
