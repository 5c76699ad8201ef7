package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Bars on the heating chain. Each block instance has a fixed heat state, serialized as
 * "heated_state".
 */
public class HeatedTitaniumBarsBlock extends IronBarsBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumBarsBlock> CODEC = RecordCodecBuilder.mapCodec((p_390603_) -> {
       return p_390603_.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumBarsBlock::getAge), propertiesCodec()).apply(p_390603_, HeatedTitaniumBarsBlock::new);
    });
    private final HeatedState weatherState;

    public MapCodec<HeatedTitaniumBarsBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumBarsBlock(HeatedState p_390677_, Properties p_390511_) {
        super(p_390511_);
        this.weatherState = p_390677_;
    }

    protected void randomTick(BlockState p_398224_, ServerLevel p_392237_, BlockPos p_394963_, RandomSource p_394902_) {
        // Heating advances only at positions whose environment makes water evaporate.
        if (p_392237_.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, p_394963_)) {
            this.changeOverTime(p_398224_, p_392237_, p_394963_, p_394902_);
        }

    }

    /**
     * Random ticks run only while a next stage exists, so the last block in the chain never ticks.
     */
    protected boolean isRandomlyTicking(BlockState p_393850_) {
        return HeatedTitanium.getNext(p_393850_.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
