package com.drarivex.tricky_trials.common.blocks.heated;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

/**
 * A bulb that works like the copper bulb: each new redstone signal toggles LIT, and LIT stays as
 * it is when the signal ends. The light level comes from LIT in the block's properties.
 */
public class TitaniumBulbBlock extends Block {
    public static final MapCodec<TitaniumBulbBlock> CODEC = simpleCodec(TitaniumBulbBlock::new);
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    @Override
    protected MapCodec<? extends TitaniumBulbBlock> codec() {
        return CODEC;
    }

    public TitaniumBulbBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new bulb starts unlit and unpowered, so the first signal it sees is a rising edge.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false).setValue(POWERED, false));
    }

    /**
     * A bulb placed next to a signal counts that as a new signal. When heating swaps in the other
     * bulb, LIT and POWERED carry over, so the check finds no new edge.
     */
    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (oldState.getBlock() != state.getBlock() && level instanceof ServerLevel serverLevel) {
            this.checkAndFlip(state, serverLevel, pos);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation, boolean movedByPiston) {
        if (level instanceof ServerLevel serverLevel) {
            // Only the server flips the bulb. The new state reaches clients through the block
            // update.
            this.checkAndFlip(state, serverLevel, pos);
        }
    }

    /**
     * POWERED remembers the last signal, so only a rising edge (unpowered to powered) toggles LIT.
     */
    public void checkAndFlip(BlockState state, ServerLevel level, BlockPos pos) {
        boolean powered = level.hasNeighborSignal(pos);
        // An unchanged signal writes nothing, so repeated neighbour updates never toggle the bulb.
        if (powered != state.getValue(POWERED)) {
            BlockState newState = state;
            if (!state.getValue(POWERED)) {
                // On a falling edge only POWERED is cleared, and LIT keeps its value.
                newState = state.cycle(LIT);
            }
            // UPDATE_ALL tells the neighbours and sends the change to clients.
            level.setBlock(pos, newState.setValue(POWERED, powered), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT, POWERED);
    }
}
