/*
 * Wrench that, when a crouching player uses it on a block, turns the block to its next facing and
 * costs one durability. Six-way FACING is tried before the horizontal one. Chest halves and doors
 * are refused with FAIL, and every other case, including not crouching, falls through to the
 * default item behaviour.
 */
package com.drarivex.tricky_trials.common.items;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;

public class RedstoneWrenchItem extends Item {
    public RedstoneWrenchItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockState blockstate = context.getLevel().getBlockState(context.getClickedPos());
        // cycle steps to the property's next value and wraps at the end, so repeated use walks
        // through all six directions.
        if (blockstate.hasProperty(BlockStateProperties.FACING)) {
            // Without crouching nothing turns, and the call falls through to super.useOn.
            if (context.getPlayer().isCrouching()) {
                // UPDATE_ALL sends the turn to clients and updates the neighbours, so connected
                // redstone is notified.
                context.getLevel().setBlock(context.getClickedPos(), blockstate.cycle(BlockStateProperties.FACING), Block.UPDATE_ALL);
                context.getPlayer().swing(InteractionHand.MAIN_HAND);
                // Each turn costs one durability, charged to the main-hand slot, and the item
                // breaks when it runs out.
                context.getItemInHand().hurtAndBreak(1, context.getPlayer(), EquipmentSlot.MAINHAND);
                return InteractionResult.SUCCESS;
            }
        } else if (blockstate.hasProperty(HorizontalDirectionalBlock.FACING)) {
            if (context.getPlayer().isCrouching()) {
                // Rotating one half of a double chest or a door would break the pair
                if (blockstate.hasProperty(ChestBlock.TYPE) && (blockstate.getValue(ChestBlock.TYPE) == ChestType.LEFT || blockstate.getValue(ChestBlock.TYPE) == ChestType.RIGHT)) {
                    return InteractionResult.FAIL;
                }
                if(blockstate.is(BlockTags.DOORS)){
                    return InteractionResult.FAIL;
                }
                context.getLevel().setBlock(context.getClickedPos(), blockstate.cycle(HorizontalDirectionalBlock.FACING), Block.UPDATE_ALL);
                context.getPlayer().swing(InteractionHand.MAIN_HAND);
                context.getItemInHand().hurtAndBreak(1, context.getPlayer(), EquipmentSlot.MAINHAND);
                return InteractionResult.SUCCESS;
            }
        }
        // Reached only when nothing was turned, so the result is vanilla's.
        return super.useOn(context);
    }
}
