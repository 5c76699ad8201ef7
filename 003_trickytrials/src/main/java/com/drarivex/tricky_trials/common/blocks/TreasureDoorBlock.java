package com.drarivex.tricky_trials.common.blocks;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * The treasure room door. It opens and closes as a plain door of its block set type.
 */
public class TreasureDoorBlock extends DoorBlock {
    /**
     * The block set type decides the door's sounds and whether a hand can open it.
     */
    public TreasureDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
