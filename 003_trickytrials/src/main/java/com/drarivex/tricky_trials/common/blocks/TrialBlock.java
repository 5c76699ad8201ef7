/*
 * A plain block that always withstands explosions and cannot be moved by pistons.
 */
package com.drarivex.tricky_trials.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

import org.jetbrains.annotations.Nullable;

public class TrialBlock extends Block {

    public TrialBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Fixed at 1000 whatever the state or explosion.
        return 1000.0F;
    }

    @Override
    public @Nullable PushReaction getPistonPushReaction(BlockState state) {
        // BLOCK stops pistons from pushing or pulling it.
        return PushReaction.BLOCK;
    }

}
