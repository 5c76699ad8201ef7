/*
 * A titanium trapdoor that keeps its block set type for TrapDoorBlock, plus one fixed heating
 * stage. On random ticks in places where water evaporates, it calls HeatedTitanium's
 * changeOverTime. isRandomlyTicking turns those ticks off for blocks whose getNext reports no next
 * stage. CODEC records the set type, stage and properties so the block can be rebuilt with the
 * same values.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HeatedTitaniumTrapdoorBlock extends TrapDoorBlock implements HeatedTitanium {
	public static final MapCodec<HeatedTitaniumTrapdoorBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
		// Fields are listed as set type, stage, then properties, the same order as the
		// constructor, because apply passes them by position. The set type is read back through
		// TrapDoorBlock.getType.
		return instance.group(BlockSetType.CODEC.fieldOf("block_set_type").forGetter(TrapDoorBlock::getType), HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumTrapdoorBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumTrapdoorBlock::new);
	});
	private final HeatedState weatherState;

	public MapCodec<HeatedTitaniumTrapdoorBlock> codec() {
		return CODEC;
	}

	public HeatedTitaniumTrapdoorBlock(final BlockSetType blockSet, final HeatedState heatedState, final BlockBehaviour.Properties properties) {
		super(blockSet, properties);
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
