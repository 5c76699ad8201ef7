/*
 * A titanium lantern that carries one fixed heating stage. When it is randomly ticked in a place
 * where water evaporates, it passes its state to HeatedTitanium's changeOverTime logic. The stage
 * set at construction is what getAge returns and what CODEC writes under heated_state, so saving
 * and loading rebuild the same stage.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedTitaniumLanternBlock extends LanternBlock implements HeatedTitanium {
    public static final MapCodec<HeatedTitaniumLanternBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // The getter reads the stage back through getAge. The apply step then feeds the decoded
        // stage and properties to the constructor in the listed order.
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumLanternBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumLanternBlock::new);
    });
    private final HeatedTitanium.HeatedState weatherState;

    public MapCodec<HeatedTitaniumLanternBlock> codec() {
        return CODEC;
    }

    /**
     * The parameter holds a heating stage, and is kept as this block's fixed
     * stage.
     */
    public HeatedTitaniumLanternBlock(final HeatedTitanium.HeatedState heatedState, final BlockBehaviour.Properties properties) {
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
        // Ticking is decided per block, not per state, so every state of a lantern whose getNext
        // is empty opts out of random ticks.
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    public HeatedTitanium.HeatedState getAge() {
        return this.weatherState;
    }
}
