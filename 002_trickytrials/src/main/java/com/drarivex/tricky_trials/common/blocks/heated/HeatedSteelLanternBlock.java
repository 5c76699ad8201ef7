/*
 * A lantern tied to one heated steel stage. Its random ticks are forwarded to
 * HeatedSteel.changeOverTime only in ultra-warm dimension types. The game schedules random ticks
 * only for blocks that HeatedSteel.getNext can map to a following block.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedSteelLanternBlock extends LanternBlock implements HeatedSteel {
    public static final MapCodec<HeatedSteelLanternBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // Serializes the stage as heated_state plus properties, passed positionally to the
        // (weatherState, properties) constructor.
        return instance.group(HeatedSteel.HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedSteelLanternBlock::getAge), propertiesCodec()).apply(instance, HeatedSteelLanternBlock::new);
    });
    private final HeatedSteel.HeatedState weatherState;

    public MapCodec<HeatedSteelLanternBlock> codec() {
        return CODEC;
    }

    /**
     * The lantern behaviour comes from LanternBlock; this class only adds the stage field.
     */
    public HeatedSteelLanternBlock(HeatedSteel.HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.dimensionType().ultraWarm()) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return HeatedSteel.getNext(state.getBlock()).isPresent();
    }

    @Override
    public HeatedSteel.HeatedState getAge() {
        // The stage is constant for this block instance.
        return weatherState;
    }
}
