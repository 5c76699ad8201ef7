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

/**
 * Door on the heating chain. The codec fields follow the constructor order: block set type,
 * "heated_state", then properties.
 */
public class HeatedTitaniumDoorBlock extends DoorBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumDoorBlock> CODEC = RecordCodecBuilder.mapCodec((p_399468_) -> {
        return p_399468_.group(BlockSetType.CODEC.fieldOf("block_set_type").forGetter(DoorBlock::type), HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumDoorBlock::getAge), propertiesCodec()).apply(p_399468_, HeatedTitaniumDoorBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedTitaniumDoorBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumDoorBlock(BlockSetType p_397385_, HeatedState p_395177_, Properties p_395214_) {
        super(p_397385_, p_395214_);
        this.weatherState = p_395177_;
    }

    protected void randomTick(BlockState p_391429_, ServerLevel p_392727_, BlockPos p_391401_, RandomSource p_394767_) {
        // Only the lower half advances, so the two-block door is changed once per tick and not
        // once from each half.
        if (p_392727_.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, p_391401_) && p_391429_.getValue(HALF) == DoubleBlockHalf.LOWER) {
            this.changeOverTime(p_391429_, p_392727_, p_391401_, p_394767_);
        }

    }

    /**
     * Random ticks run only while a next stage exists, so the last block in the chain never ticks.
     */
    protected boolean isRandomlyTicking(BlockState p_392025_) {
        return HeatedTitanium.getNext(p_392025_.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
