package com.drarivex.tricky_trials.common.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RodBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * A rod block of an elemental mob's rod (blaze, breeze, bubblze, blitze). Like the end rod it takes
 * the rod shape along FACING, and it points out of the face it was placed on.
 */
public class ElementalRodBlock extends RodBlock {
    /**
     * simpleCodec needs the one-argument Properties constructor.
     */
    public static final MapCodec<ElementalRodBlock> CODEC = simpleCodec(ElementalRodBlock::new);

    @Override
    protected MapCodec<? extends ElementalRodBlock> codec() {
        return CODEC;
    }

    public ElementalRodBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Points up until placement sets the face.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face gives the direction, so a rod placed on a wall's east side points east.
        return this.defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added here, or the default state and placement could not set it.
        builder.add(FACING);
    }
}
