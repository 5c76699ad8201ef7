package com.drarivex.tricky_trials.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The trial altar. Its light level is CHARGE + 4 (set in TTBlockRegistry), so CHARGE stops at 11
 * to keep the light at most 15.
 */
public class TrialAlterBlock extends Block {
    /**
     * The range is 0 to 11 inclusive. CHARGE 0 gives light 4, and CHARGE 11 gives light 15.
     */
    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 11);

    public TrialAlterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new altar starts uncharged, at light level 4.
        this.registerDefaultState(this.stateDefinition.any().setValue(CHARGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CHARGE);
    }
}
