/*
 * Opens a heavy anvil's menu by using the block, then checks that combining two worn shears with a
 * rename gives the vanilla-style repaired and renamed result. It also checks that taking the
 * result charges levels, consumes the input and logs a level event. The menu then stays valid only
 * while the heavy anvil block remains at its position. A client-side copy built from the
 * registered factory is also checked for the same menu type.
 */
package com.drarivex.tricky_trials.common.menus;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTMenuRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area E: the heavy anvil's menu works as the anvil's, bound to the heavy anvil block. */
class HeavyAnvilMenuTest {
    @Test
    void heavyAnvilMenuCombinesRepairsAndRenamesAndStaysValidOnlyAtAHeavyAnvil() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        BlockPos pos = new BlockPos(1, 0, 0);
        BlockState anvil = TTBlockRegistry.HEAVY_ANVIL.get().defaultBlockState();
        // Flag 3 both notifies neighbours and sends the change to clients.
        level.setBlock(pos, anvil, 3);
        // Using the block without an item opens the menu on the server player, which is read back
        // from `player.containerMenu`.
        anvil.useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        HeavyAnvilMenu menu = assertInstanceOf(HeavyAnvilMenu.class, player.containerMenu);
        assertSame(TTMenuRegistry.HEAVY_ANVIL.get(), menu.getType());

        ItemStack worn = new ItemStack(Items.SHEARS);
        // Shears have 238 durability, so damage 200 leaves 38 on each copy.
        worn.setDamageValue(200);
        menu.getSlot(0).set(worn);
        menu.getSlot(1).set(worn.copy());
        // The name is set after both inputs, so the result in slot 2 reflects the repair and the
        // rename together.
        menu.setItemName("Snips");
        ItemStack result = menu.getSlot(2).getItem();
        // 38 + 38 durability left, plus 12% of 238.
        assertEquals(238 - (38 + 38 + 28), result.getDamageValue());
        assertEquals("Snips", result.get(DataComponents.CUSTOM_NAME).getString());
        // The cost of 3 is what takes the player from level 5 to 2 on pickup.
        assertEquals(3, menu.getCost());
        player.experienceLevel = 5;
        assertTrue(menu.getSlot(2).mayPickup(player));
        menu.getSlot(2).onTake(player, result);
        assertEquals(2, player.experienceLevel);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        // Compares the newest entry recorded by the test level with the event record expected
        // after the take.
        assertArrayEquals(new int[]{1030, 1, 0, 0, 0}, level.levelEvents.get(level.levelEvents.size() - 1));

        assertTrue(menu.stillValid(player));
        // Swapping the heavy anvil for stone at the same position is enough to invalidate the open
        // menu.
        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        assertFalse(menu.stillValid(player));

        // The client's copy, made by the registered factory with no extra data, has no block to check.
        HeavyAnvilMenu client = TTMenuRegistry.HEAVY_ANVIL.get().create(9, player.getInventory());
        assertSame(TTMenuRegistry.HEAVY_ANVIL.get(), client.getType());
        // Without a bound block, `stillValid` is expected to hold for any player.
        assertTrue(client.stillValid(player));
    }
}
