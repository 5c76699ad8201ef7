package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Chain on the heating chain. Each block instance has a fixed heat state, serialized as
 * "heated_state".
 */
public class HeatedTitaniumChainBlock extends ChainBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumChainBlock> CODEC = RecordCodecBuilder.mapCodec((p_397774_) -> {
       return p_397774_.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumChainBlock::getAge), propertiesCodec()).apply(p_397774_, HeatedTitaniumChainBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedTitaniumChainBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumChainBlock(HeatedState p_398202_, Properties p_392970_) {
        super(p_392970_);
        this.weatherState = p_398202_;
    }

    protected void randomTick(BlockState p_397048_, ServerLevel p_394979_, BlockPos p_395421_, RandomSource p_392781_) {
        // Heating advances only at positions whose environment makes water evaporate.
        if (p_394979_.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, p_395421_)) {
            this.changeOverTime(p_397048_, p_394979_, p_395421_, p_392781_);
        }

    }

    /**
     * Random ticks run only while a next stage exists, so the last block in the chain never ticks.
     */
    protected boolean isRandomlyTicking(BlockState p_396849_) {
        return HeatedTitanium.getNext(p_396849_.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
