/*
 * Keeps a barrel's items in one list of 27 stacks, writes them to disk, reads them back and opens
 * a three-row chest menu on them. The base container class reads and replaces the list through
 * getItems and setItems, so that field is the one state shared by saving, loading and the menu.
 */
package com.drarivex.tricky_trials.common.blockentity;

import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The 27-slot store of the plain and heated titanium barrels, like the vanilla barrel's. The base
 * class drops the items when the barrel is broken.
 */
public class HeatedSteelBlockEntity extends BaseContainerBlockEntity {
    /**
     * Sized to match getContainerSize and the 9-by-3 grid that ChestMenu.threeRows lays over this
     * container.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

    public HeatedSteelBlockEntity(BlockPos pos, BlockState state) {
        super(TTBlockEntityRegistry.TITANIUM_CHEST.get(), pos, state);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // ContainerHelper writes each stack together with its slot index, and loading uses that
        // index to put it back.
        ContainerHelper.saveAllItems(output, this.items);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A new all-empty list is made before reading, so any slot missing from the saved data
        // ends up empty instead of keeping a stack from before the load.
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, this.items);
    }

    @Override
    public int getContainerSize() {
        // If this changes, the list size above and the three-row menu below must change with it.
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        // Swaps in the given list rather than copying into it, so a caller still holding the old
        // list no longer sees this barrel's contents.
        this.items = items;
    }

    /**
     * The menu title is the barrel's own block name, plain or heated.
     */
    @Override
    protected Component getDefaultName() {
        return this.getBlockState().getBlock().getName();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return ChestMenu.threeRows(containerId, inventory, this);
    }
}
