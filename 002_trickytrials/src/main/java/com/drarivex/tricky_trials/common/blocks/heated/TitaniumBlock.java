/*
 * A plain full titanium block with one fixed heating stage. It takes random ticks only while
 * getNext finds a next stage. On each such tick in a place where water evaporates, it defers to
 * HeatedTitanium's changeOverTime. The stage is set once in the constructor, read by getAge, and
 * saved and loaded by CODEC.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TitaniumBlock extends Block implements HeatedTitanium {
	public static final MapCodec<TitaniumBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
		return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(TitaniumBlock::getAge), propertiesCodec()).apply(instance, TitaniumBlock::new);
	});
	private final HeatedState weatherState;

	public MapCodec<TitaniumBlock> codec() {
		return CODEC;
	}

	public TitaniumBlock(final HeatedState heatedState, final BlockBehaviour.Properties properties) {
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
		return HeatedTitanium.getNext(state.getBlock()).isPresent();
	}

	public HeatedState getAge() {
		// The field is final, so an instance keeps this stage for its whole life.
		return this.weatherState;
	}
}
