/*
 * Holds one ItemStack for a podium, where the empty stack means nothing is shown. Changes go
 * through setTheItem, which marks the data dirty and sends a block update. The update tag holds
 * the same data as the save, so the client's copy follows the server's. When the block is removed,
 * the stack is dropped into the world.
 */
package com.drarivex.tricky_trials.common.blockentity;

import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Holds the one item shown on a trial podium. The item is saved and synced to clients, where
 * TrialPodiumRenderer draws it.
 */
public class TrialPodiumBlockEntity extends BlockEntity {
    /**
     * Never null; EMPTY stands for a bare podium and is not written by saveAdditional.
     */
    private ItemStack item = ItemStack.EMPTY;

    public TrialPodiumBlockEntity(BlockPos pos, BlockState state) {
        super(TTBlockEntityRegistry.TRIAL_PODIUM.get(), pos, state);
    }

    public ItemStack getTheItem() {
        return this.item;
    }

    /**
     * Stores the item and sends it to the clients.
     */
    public void setTheItem(ItemStack item) {
        this.item = item;
        this.setChanged();
        // The level is null before the block entity is in a world; then only the field and the
        // dirty flag change.
        if (this.getLevel() != null) {
            // Old and new state are the same, so this only resends the block entity data and
            // leaves the block as it is.
            this.getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Leaving the key out for an empty item is matched by the orElse in loadAdditional, which
        // gives EMPTY back.
        if (!this.item.isEmpty()) {
            output.store("item", ItemStack.CODEC, this.item);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.item = input.read("item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // saveCustomOnly carries only this class's saved data, here the item, so the client gets
        // exactly what the server stores.
        return this.saveCustomOnly(registries);
    }

    /**
     * A broken podium drops its item.
     */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (this.getLevel() != null) {
            // Drops at the block's corner coordinates; an empty item drops nothing.
            Containers.dropItemStack(this.getLevel(), pos.getX(), pos.getY(), pos.getZ(), this.item);
        }
    }
}
