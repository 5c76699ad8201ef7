/*
 * A titanium stair that takes its look and behaviour from a base block state and carries one fixed
 * heating stage. Random ticks in places where water evaporates pass through to HeatedTitanium's
 * changeOverTime, and getAge exposes the stage. CODEC stores the stage, the base state and the
 * properties, which match the three constructor parameters.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedTitaniumStairBlock extends StairBlock implements HeatedTitanium {
	public static final MapCodec<HeatedTitaniumStairBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
		// base_state is read from the baseState field inherited from StairBlock. Its position in
		// the group must match the second constructor parameter.
		return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumStairBlock::getAge), BlockState.CODEC.fieldOf("base_state").forGetter((block) -> {
			return block.baseState;
		}), propertiesCodec()).apply(instance, HeatedTitaniumStairBlock::new);
	});
	private final HeatedState weatherState;

	public MapCodec<HeatedTitaniumStairBlock> codec() {
		return CODEC;
	}

	public HeatedTitaniumStairBlock(final HeatedState heatedState, final BlockState baseState, final BlockBehaviour.Properties properties) {
		// The base state goes to StairBlock, and only the heating stage is kept here.
		super(baseState, properties);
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
		return this.weatherState;
	}
}
