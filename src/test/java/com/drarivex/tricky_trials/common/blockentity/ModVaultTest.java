/*
 * Runs each vault type through a full cycle in a new world with two players. The vault turns
 * ACTIVE after 20 ticks with the players nearby. It takes only its own type's key, and only once
 * from each player, dropping that type's loot item for each opening. It turns INACTIVE once every
 * player in range has been rewarded. A second test ticks a ClientLevel to check the display spin.
 * KEYS and LOOT are indexed by VaultTypes ordinal, so they must stay in VaultTypes order and have
 * the same length.
 */
package com.drarivex.tricky_trials.common.blockentity;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultState;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Area C, job 23: a tricky vault opens for its type's key, once per player. */
class ModVaultTest {
    /**
     * POS is two blocks from the players at (0.5, 0, 0.5), on the stone floor that TestWorld.level
     * lays down.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 2);
    /** In VaultTypes order: each type's key and the one item its loot table gives. */
    private static final List<Supplier<Item>> KEYS = List.of(TTItemRegistry.WOODLAND_KEY, TTItemRegistry.CITY_KEY,
            TTItemRegistry.BASTION_KEY, TTItemRegistry.ECHO_KEY, TTItemRegistry.TRICKY_KEY,
            TTItemRegistry.OMINOUS_TRICKY_KEY, TTItemRegistry.ELDER_KEY);
    private static final List<String> LOOT = List.of("titanium_ingot", "raw_titanium", "heavy_scrap",
            "titanium_nugget", "trial_shard", "lock_pick", "bubblze_rod");

    @Test
    void eachTypeOpensForItsKeyOncePerPlayer() {
        TestWorld.mod();
        for (VaultTypes type : VaultTypes.values()) {
            ServerLevel level = TestWorld.level();
            ServerPlayer first = TestWorld.player(level);
            ServerPlayer second = TestWorld.player(level);
            level.setBlock(POS, vault(type), 3);
            // Before any tick the vault does not take the key and reports TRY_WITH_EMPTY_HAND.
            assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(level, first, new ItemStack(KEYS.get(type.ordinal()).get())));
            ticks(level, 20);
            assertEquals(ModVaultState.ACTIVE, level.getBlockState(POS).getValue(ModVaultBlock.STATE));
            // An empty hand on the active vault is also passed over with TRY_WITH_EMPTY_HAND.
            assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(level, first, ItemStack.EMPTY));

            // The wrong key is the next type's key, wrapping around at the end. For the last of
            // the 7 types, (6 + 1) % 7 = 0 picks the first key.
            ItemStack wrong = new ItemStack(KEYS.get((type.ordinal() + 1) % KEYS.size()).get(), 2);
            assertEquals(InteractionResult.SUCCESS_SERVER, use(level, first, wrong));
            ItemStack keys = new ItemStack(KEYS.get(type.ordinal()).get(), 2);
            assertEquals(InteractionResult.SUCCESS_SERVER, use(level, first, keys));
            use(level, first, keys);
            ItemStack secondKey = new ItemStack(KEYS.get(type.ordinal()).get());
            use(level, second, secondKey);
            // Expected counts: the wrong stack is untouched at 2, the first player's stack drops
            // from 2 to 1 with the repeat refused, and the second player's single key is used up.
            assertEquals(List.of(2, 1, 0), List.of(wrong.getCount(), keys.getCount(), secondKey.getCount()), type.name());
            // Two drops of the type's loot item are expected, one for each player's opening.
            assertEquals(List.of(LOOT.get(type.ordinal()), LOOT.get(type.ordinal())), dropped(level), type.name());

            // With every player in range rewarded, the vault goes inactive and takes no more keys.
            ticks(level, 20);
            assertEquals(ModVaultState.INACTIVE, level.getBlockState(POS).getValue(ModVaultBlock.STATE));
            // Once INACTIVE, the vault refuses the key and the stack stays at 1.
            assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(level, first, keys));
            assertEquals(1, keys.getCount());
        }
    }

    @Test
    void clientTickSpinsTheDisplay() {
        // The client level is built on the mod's server. Three ticks leave previousSpin at 20 and
        // currentSpin at 30, so the display turns 10 degrees per tick, even while the END vault
        // stays INACTIVE.
        ClientLevel level = new ClientLevel(TestWorld.mod().server);
        level.setBlock(POS, vault(VaultTypes.END), 3);
        ticks(level, 3);
        ModVaultBlockentity vault = (ModVaultBlockentity) level.getBlockEntity(POS);
        assertEquals(List.of(20.0F, 30.0F), List.of(vault.getClientData().previousSpin(), vault.getClientData().currentSpin()));
        assertEquals(ModVaultState.INACTIVE, level.getBlockState(POS).getValue(ModVaultBlock.STATE));
    }

    private static BlockState vault(VaultTypes type) {
        return TTBlockRegistry.MOD_VAULT.get().defaultBlockState().setValue(ModVaultBlock.VAULT_TYPE, type);
    }

    /**
     * The method takes Level so it can tick both the server levels and the ClientLevel.
     */
    private static void ticks(Level level, int count) {
        for (int i = 0; i < count; i++) {
            level.tick();
        }
    }

    private static InteractionResult use(ServerLevel level, ServerPlayer player, ItemStack stack) {
        // The hit is aimed at the centre of the vault block, with the north face as the hit side.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(POS), Direction.NORTH, POS, false);
        return level.getBlockState(POS).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit);
    }

    private static List<String> dropped(ServerLevel level) {
        // The check covers every item entity in a 16-block cube around the origin, which includes
        // POS, and returns each item's registry path.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-8, -8, -8, 8, 8, 8)).stream()
                .map(item -> BuiltInRegistries.ITEM.getKey(item.getItem().getItem()).getPath()).toList();
    }
}
