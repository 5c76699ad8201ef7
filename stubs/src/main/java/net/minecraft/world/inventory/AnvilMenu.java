// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The anvil: renames the first item, or repairs it with a second of the same item (their
 * remaining durability added, plus 12% of the maximum). Each change costs levels: 2 for a repair,
 * 1 for a rename.
 */
public class AnvilMenu extends ItemCombinerMenu {
    private int cost;
    private String itemName;

    public AnvilMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, containerId, inventory, access);
    }

    @Override
    protected boolean isValidBlock(BlockState state) {
        return state.is(BlockTags.ANVIL);
    }

    @Override
    public void createResult() {
        ItemStack input = inputSlots.getItem(0);
        ItemStack addition = inputSlots.getItem(1);
        cost = 0;
        if (input.isEmpty()) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            return;
        }
        ItemStack result = input.copy();
        int levels = 0;
        if (!addition.isEmpty()) {
            if (!result.isDamageableItem() || !addition.is(result.getItem())) {
                resultSlots.setItem(0, ItemStack.EMPTY);
                return;
            }
            int remaining = input.getMaxDamage() - input.getDamageValue() + addition.getMaxDamage() - addition.getDamageValue() + result.getMaxDamage() * 12 / 100;
            int damage = Math.max(0, result.getMaxDamage() - remaining);
            if (damage < result.getDamageValue()) {
                result.setDamageValue(damage);
                levels += 2;
            }
        }
        if (itemName != null && !itemName.isBlank()) {
            if (!itemName.equals(input.getHoverName().getString())) {
                result.set(DataComponents.CUSTOM_NAME, Component.literal(itemName));
                levels += 1;
            }
        } else if (input.get(DataComponents.CUSTOM_NAME) != null) {
            result.remove(DataComponents.CUSTOM_NAME);
            levels += 1;
        }
        cost = levels;
        resultSlots.setItem(0, levels > 0 ? result : ItemStack.EMPTY);
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return hasStack && cost > 0 && (player.hasInfiniteMaterials() || player.experienceLevel >= cost);
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        if (!player.hasInfiniteMaterials()) {
            player.giveExperienceLevels(-cost);
        }
        inputSlots.setItem(0, ItemStack.EMPTY);
        inputSlots.setItem(1, ItemStack.EMPTY);
        cost = 0;
        // This stub always plays the use event and never wears the anvil down. The game's anvil,
        // for a player without infinite materials, has a 12% chance per use to damage the anvil or
        // break it, and then plays the break event.
        access.execute((level, pos) -> level.levelEvent(1030, pos, 0));
    }

    /** Sets the name to give the item; returns whether the result was worked out again. */
    public boolean setItemName(String name) {
        // The name is stored as given, with no length limit. The game's anvil filters the name,
        // rejects one over 50 characters and does nothing when the name is unchanged.
        this.itemName = name;
        if (getSlot(2).hasItem() || !inputSlots.getItem(0).isEmpty()) {
            createResult();
            return true;
        }
        return false;
    }

    public int getCost() {
        return cost;
    }
}
