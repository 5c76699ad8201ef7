/*
 * Anvil logic reused unchanged from the vanilla anvil menu, reporting the mod's own menu type and
 * staying open only beside the heavy anvil block.
 */
package com.drarivex.tricky_trials.common.menus;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTMenuRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.state.BlockState;

public class HeavyAnvilMenu extends AnvilMenu {
    /**
     * Network form: the buffer is ignored, so the result matches the two-argument constructor.
     */
    public HeavyAnvilMenu(int containerId, Inventory inventory, FriendlyByteBuf buf) {
        this(containerId, inventory);
    }

    public HeavyAnvilMenu(int containerId, Inventory inventory) {
        super(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public HeavyAnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(containerId, inventory, access);
    }

    public MenuType<?> getType() {
        return TTMenuRegistry.HEAVY_ANVIL.get();
    }

    /**
     * Consulted by the inherited validity check, so a vanilla anvil at the menu's position does
     * not keep this menu open.
     */
    protected boolean isValidBlock(BlockState state) {
        return state.is(TTBlockRegistry.HEAVY_ANVIL.get());
    }
}
