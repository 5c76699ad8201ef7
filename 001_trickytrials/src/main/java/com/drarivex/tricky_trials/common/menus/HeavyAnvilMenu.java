/*
 * Anvil menu that keeps all vanilla anvil behaviour but reports the mod's heavy anvil menu type
 * and counts only the heavy anvil block as the block that keeps the menu open.
 */
package com.drarivex.tricky_trials.common.menus;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTMenuRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.state.BlockState;

public class HeavyAnvilMenu extends AnvilMenu {
    /**
     * The buffer is not read; this overload only delegates to the two-argument constructor.
     */
    public HeavyAnvilMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(containerId, playerInventory);
    }
    /**
     * With ContainerLevelAccess.NULL there is no block position, so the anvil's block check has
     * nothing to test and the menu stays valid.
     */
    public HeavyAnvilMenu(int containerId, Inventory playerInventory) {
        super(containerId, playerInventory, ContainerLevelAccess.NULL);
    }
    public HeavyAnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(containerId, playerInventory, access);
    }

    public MenuType<?> getType() {
        return TTMenuRegistry.HEAVY_ANVIL.get();
    }

    /**
     * With a real access, a plain vanilla anvil at the position fails this test and closes the
     * menu.
     */
    protected boolean isValidBlock(BlockState state) {
        return state.is(TTBlockRegistry.HEAVY_ANVIL.get());
    }
}
