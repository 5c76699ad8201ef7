/*
 * Carries the statue's pose, facing and heat stage from extraction to drawing, so submit reads
 * plain fields instead of the block entity.
 */
package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;

/**
 * Per-frame copy of the statue's block state; extractRenderState overwrites every field.
 */
public class TitaniumGolemRenderState extends BlockEntityRenderState {
    /**
     * Pose is the key submit uses to pick the baked model.
     */
    public TitaniumGolemStatueBlock.Pose pose = TitaniumGolemStatueBlock.Pose.STANDING;
    public Direction direction = Direction.NORTH;
    public HeatedTitanium.HeatedState stage = HeatedTitanium.HeatedState.UNAFFECTED;
}
