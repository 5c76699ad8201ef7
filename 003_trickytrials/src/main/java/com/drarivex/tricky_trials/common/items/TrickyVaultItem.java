/*
 * A block item that adds nothing of its own to BlockItem; it passes the block and properties
 * straight through.
 */
package com.drarivex.tricky_trials.common.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TrickyVaultItem extends BlockItem {
    public TrickyVaultItem(Block block, Properties properties) {
        super(block, properties);
    }
}
