package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Bulb on the heating chain. Each block instance has a fixed heat state, serialized as
 * "heated_state".
 */
public class HeatedTitaniumBulbBlock extends TitaniumBulbBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumBulbBlock> CODEC = RecordCodecBuilder.mapCodec(p_384932_ -> p_384932_.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumBulbBlock::getAge), propertiesCodec()).apply(p_384932_, HeatedTitaniumBulbBlock::new));
    private final HeatedState weatherState;

    @Override
    protected MapCodec<HeatedTitaniumBulbBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumBulbBlock(HeatedState p_393055_, Properties p_387672_) {
        super(p_387672_);
        this.weatherState = p_393055_;
    }

    protected void randomTick(BlockState p_393949_, ServerLevel p_386287_, BlockPos p_398467_, RandomSource p_393754_) {
        // Heating advances only at positions whose environment makes water evaporate.
        if (p_386287_.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, p_398467_)) {
            this.changeOverTime(p_393949_, p_386287_, p_398467_, p_393754_);
        }

    }

    /**
     * Random ticks run only while a next stage exists, so the last block in the chain never ticks.
     */
    protected boolean isRandomlyTicking(BlockState p_397535_) {
        return HeatedTitanium.getNext(p_397535_.getBlock()).isPresent();
    }

    public HeatedState getAge() {
        return this.weatherState;
    }
}
