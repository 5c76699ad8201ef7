/*
 * A see-through, waterloggable titanium grate that holds one fixed heating stage. On random ticks
 * it hands itself to HeatedTitanium's changeOverTime. The stage enters through the constructor, is
 * read back by getAge, and is written and read by CODEC so the block can be rebuilt from data.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.WaterloggedTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeatedTitaniumGrateBlock extends WaterloggedTransparentBlock implements HeatedTitanium {
	public static final MapCodec<HeatedTitaniumGrateBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
		// The group fields are passed to the constructor in order, so heated_state must stay
		// before the properties codec to match the (HeatedState, Properties) parameters.
		return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumGrateBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumGrateBlock::new);
	});
	private final HeatedState weatherState;

	protected MapCodec<HeatedTitaniumGrateBlock> codec() {
		return CODEC;
	}

	public HeatedTitaniumGrateBlock(final HeatedState heatedState, final BlockBehaviour.Properties properties) {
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
		// A block whose getNext is empty is never randomly ticked, so randomTick only runs for
		// blocks that still have a next stage.
		return HeatedTitanium.getNext(state.getBlock()).isPresent();
	}

	public HeatedState getAge() {
		return this.weatherState;
	}
}
