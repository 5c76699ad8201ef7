/*
 * Lets a player put one item on a podium and take it back, with the item held by a
 * TrialPodiumBlockEntity at the same position. useItemOn stores a copy of one item from the held
 * stack when the podium is empty. When it declines, it returns TRY_WITH_EMPTY_HAND so the game can
 * go on to useWithoutItem, which hands the stored item to the player and clears the podium. Both
 * methods change the block entity only on the server but return SUCCESS on both sides when they
 * act.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.common.blockentity.TrialPodiumBlockEntity;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A podium that shows one item above it. Using it with an item puts one of that item on an empty
 * podium; using it with an empty hand takes the item back.
 */
public class TrialPodiumBlock extends BaseEntityBlock {
    /**
     * Built from the block properties alone, as the block has no other constructor arguments.
     */
    public static final MapCodec<TrialPodiumBlock> CODEC = simpleCodec(TrialPodiumBlock::new);

    @Override
    protected MapCodec<TrialPodiumBlock> codec() {
        return CODEC;
    }

    public TrialPodiumBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // All three checks must hold: a non-empty stack, a podium block entity at pos, and nothing
        // already shown. If any fails, for example an item in hand on a full podium, the
        // empty-hand path may still take the shown item back.
        if (!stack.isEmpty() && level.getBlockEntity(pos) instanceof TrialPodiumBlockEntity podium && podium.getTheItem().isEmpty()) {
            if (!level.isClientSide()) {
                // Only one item is stored; a stack of 16 leaves 15 in the hand after consume, and
                // a player with infinite materials keeps all 16.
                podium.setTheItem(stack.copyWithCount(1));
                stack.consume(1, player);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    /**
     * The item goes to the player's inventory, or is dropped at the player if it is full.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.getBlockEntity(pos) instanceof TrialPodiumBlockEntity podium && !podium.getTheItem().isEmpty()) {
            if (!level.isClientSide()) {
                // The stored stack is handed over before the podium is cleared, so the item is
                // never lost between the two steps.
                player.getInventory().placeItemBackInInventory(podium.getTheItem());
                podium.setTheItem(ItemStack.EMPTY);
            }
            return InteractionResult.SUCCESS;
        }
        // PASS when there is no podium block entity or nothing on it, so the click has no effect
        // here.
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed podium gets its own block entity, which is where the shown item lives.
        return new TrialPodiumBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // Draws the block's own model in the normal way.
        return RenderShape.MODEL;
    }
}
