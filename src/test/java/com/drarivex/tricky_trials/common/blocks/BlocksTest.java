/*
 * Drives the mod's blocks through the same calls the game makes when a player places, clicks or
 * uses an item on them. It then checks the resulting block states, block entities, sounds, menus,
 * explosion resistance and light. Most tests get a level, and where needed a player, from
 * TestWorld, and work mostly at POS, placing blocks with setBlock or through an item's useOn.
 * Clicks go through the private helpers useItem, place and hit, which aim at the centre of a
 * block. lastSound reads the level's recorded sounds, and renderer builds a block entity renderer
 * so render-state extraction can be checked without drawing.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blockentity.TrialPodiumBlockEntity;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TitaniumGolemRenderState;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TrailPodiumRenderState;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;
import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMenuRegistry;
import com.drarivex.tricky_trials.utils.TestClient;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area C, jobs 24–27 and 30–36: the mod's blocks as players use them. */
class BlocksTest {
    /**
     * Shared target for most clicks and placements; tests that place several blocks either move to
     * other positions or remove the block before the next round.
     */
    private static final BlockPos POS = new BlockPos(1, 0, 1);

    @Test
    void vaultTypesKeepTheirIdentity() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // A yaw of -90 turns the player to look east; the assertion below expects the placed vault
        // to face back WEST.
        player.setYRot(-90.0F);
        // Loot table names indexed by VaultTypes ordinal, so this list must follow the enum's
        // declaration order and hold one entry per constant; for ordinal 3 the expected path is
        // vaults/deep_dark_vault.
        List<String> tables = List.of("woodland", "end", "bastion", "deep_dark", "tricky_trials", "tricky_trials_ominous", "elder");
        for (VaultTypes type : VaultTypes.values()) {
            // Each type gets its own column, with z running from -3 upward by ordinal, so earlier
            // vaults never occupy the spot being placed on.
            BlockPos pos = new BlockPos(3, 0, type.ordinal() - 3);
            // The item form carries the vault type, so placing it must produce that type rather
            // than the block's default.
            ItemStack tabStack = ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), type);
            // Clicking the top face of the block below puts the vault at pos.
            place(level, player, tabStack, pos.below(), Direction.UP);
            BlockState state = level.getBlockState(pos);
            assertEquals(List.of(type, Direction.WEST), List.of(state.getValue(ModVaultBlock.VAULT_TYPE), state.getValue(ModVaultBlock.FACING)));
            assertEquals("vaults/" + tables.get(type.ordinal()) + "_vault",
                    ((ModVaultBlockentity) level.getBlockEntity(pos)).getConfig().lootTable().identifier().getPath());
            // Pick-block must hand back an item whose BLOCK_STATE component, applied to a default
            // vault, restores the same type.
            ItemStack picked = TTBlockRegistry.MOD_VAULT.get().getCloneItemStack(level, pos, state, false);
            assertEquals(type, picked.get(DataComponents.BLOCK_STATE).apply(TTBlockRegistry.MOD_VAULT.get().defaultBlockState()).getValue(ModVaultBlock.VAULT_TYPE));
        }
        // The stack's display name follows the type stored on it.
        assertEquals("Deep Dark Vault", ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK).getHoverName().getString());
        assertEquals("Ominous Tricky Chamber Vault", ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER).getHoverName().getString());
    }

    @Test
    void treasureTrapdoorBindsToOneKey() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // Flag 3 notifies neighbours and sends the change to clients, as an ordinary placement
        // would.
        level.setBlock(POS, TTBlockRegistry.TRIAL_TRAPDOOR.get().defaultBlockState(), 3);
        // Before a key is inserted, any item toggles the trapdoor. The first use opens it,
        // resistance drops to 1 while open and returns to 1000 once closed.
        assertEquals(InteractionResult.SUCCESS, useItem(level, player, new ItemStack(Items.BRICK)));
        assertEquals(1.0F, resistance(level));
        assertSame(SoundEvents.COPPER_TRAPDOOR_OPEN, lastSound(level));
        useItem(level, player, new ItemStack(Items.BRICK));
        assertEquals(1000.0F, resistance(level));
        assertSame(SoundEvents.COPPER_TRAPDOOR_CLOSE, lastSound(level));

        // Inserting the tricky key into the closed trapdoor binds it to VaultDoorTypes.TRICKY and
        // plays the vault insert sound instead of opening it.
        assertEquals(InteractionResult.SUCCESS, useItem(level, player, new ItemStack(TTItemRegistry.TRICKY_KEY.get())));
        assertEquals(VaultDoorTypes.TRICKY, level.getBlockState(POS).getValue(TreasureTrapdoorBlock.VAULT_TYPE));
        assertSame(SoundEvents.VAULT_INSERT_ITEM, lastSound(level));
        // Once bound, both an ordinary item and the vanilla trial key are refused and leave the
        // trapdoor closed.
        assertEquals(InteractionResult.FAIL, useItem(level, player, new ItemStack(Items.BRICK)));
        assertEquals(InteractionResult.FAIL, useItem(level, player, new ItemStack(Items.TRIAL_KEY)));
        assertFalse(level.getBlockState(POS).getValue(TreasureTrapdoorBlock.OPEN));
        // Only the bound key now toggles it, with the same copper open and close sounds as before
        // binding.
        assertEquals(InteractionResult.SUCCESS, useItem(level, player, new ItemStack(TTItemRegistry.TRICKY_KEY.get())));
        assertTrue(level.getBlockState(POS).getValue(TreasureTrapdoorBlock.OPEN));
        assertSame(SoundEvents.COPPER_TRAPDOOR_OPEN, lastSound(level));
        useItem(level, player, new ItemStack(TTItemRegistry.TRICKY_KEY.get()));
        assertSame(SoundEvents.COPPER_TRAPDOOR_CLOSE, lastSound(level));
    }

    @Test
    void treasureDoorOpensAsACopperDoor() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        BlockState lower = TTBlockRegistry.TREASURE_DOOR.get().defaultBlockState();
        // setBlock writes a single state, so both door halves are placed by hand.
        level.setBlock(POS, lower, 3);
        level.setBlock(POS.above(), lower.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        // Using the lower half opens the pair, and using the upper half afterwards closes both, so
        // each half moves its partner.
        assertEquals(InteractionResult.SUCCESS, level.getBlockState(POS).useWithoutItem(level, player, hit(POS)));
        assertTrue(level.getBlockState(POS).getValue(DoorBlock.OPEN) && level.getBlockState(POS.above()).getValue(DoorBlock.OPEN));
        level.getBlockState(POS.above()).useWithoutItem(level, player, hit(POS.above()));
        assertFalse(level.getBlockState(POS).getValue(DoorBlock.OPEN) || level.getBlockState(POS.above()).getValue(DoorBlock.OPEN));
        // Copper set type; pistons break the door, and its resistance, read while closed at POS,
        // is 7.
        assertSame(BlockSetType.COPPER, ((DoorBlock) lower.getBlock()).type());
        assertEquals(PushReaction.DESTROY, lower.getPistonPushReaction());
        assertEquals(7.0F, resistance(level));
    }

    @Test
    void trialBlockResistsBlastsAndPistons() {
        ServerLevel level = TestWorld.level();
        level.setBlock(POS, TTBlockRegistry.TRIAL_BLOCK.get().defaultBlockState(), 3);
        // Resists blasts at 1000, and pistons can neither push nor pull it.
        assertEquals(1000.0F, resistance(level));
        assertEquals(PushReaction.BLOCK, level.getBlockState(POS).getPistonPushReaction());
    }

    @Test
    void golemStatueKeepsPoseFacingAndGolem() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // Looking east, as in the vault test, so the statue's direction should read WEST.
        player.setYRot(-90.0F);
        // Both statue blocks are read through the renderer of the titanium golem block entity
        // type, so both must carry a TitaniumGolemStatueBlockEntity.
        BlockEntityRenderer<TitaniumGolemStatueBlockEntity, TitaniumGolemRenderState> renderer = renderer(TTBlockEntityRegistry.TITANIUM_GOLEM.get());
        for (Supplier<Block> statue : List.of(TTBlockRegistry.TITANIUM_GOLEM, TTBlockRegistry.HEATED_TITANIUM_GOLEM)) {
            place(level, player, new ItemStack(statue.get()), POS.below(), Direction.UP);
            // A non-default pose, so the render-state check below proves the pose is read from the
            // block.
            level.setBlock(POS, level.getBlockState(POS).setValue(TitaniumGolemStatueBlock.POSE, TitaniumGolemStatueBlock.Pose.STAR), 3);
            TitaniumGolemEntity golem = TTEntityRegistry.TITANIUM_GOLEM.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
            golem.setCustomName(Component.literal("Rusty"));
            TitaniumGolemStatueBlockEntity statueEntity = (TitaniumGolemStatueBlockEntity) level.getBlockEntity(POS);
            // The statue takes on the golem, and the golem's custom name must survive into the
            // saved block entity data.
            statueEntity.createStatue(golem);
            assertTrue(statueEntity.saveCustomOnly(level.registryAccess()).json().toString().contains("Rusty"));
            TitaniumGolemRenderState state = renderer.createRenderState();
            // Render state is filled from the block entity, giving the pose and facing the
            // renderer will draw.
            renderer.extractRenderState(statueEntity, state, 0.0F, Vec3.ZERO, null);
            assertEquals(List.of(TitaniumGolemStatueBlock.Pose.STAR, Direction.WEST), List.of(state.pose, state.direction));
            // Clears POS so the next statue can be placed on the same spot.
            level.removeBlock(POS, false);
        }
    }

    @Test
    void heavyAnvilOpensItsMenuAtItsPlace() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        level.setBlock(POS, TTBlockRegistry.HEAVY_ANVIL.get().defaultBlockState(), 3);
        // Opening the menu replaces the player's containerMenu.
        assertEquals(InteractionResult.SUCCESS, level.getBlockState(POS).useWithoutItem(level, player, hit(POS)));
        AbstractContainerMenu menu = assertInstanceOf(HeavyAnvilMenu.class, player.containerMenu);
        assertSame(TTMenuRegistry.HEAVY_ANVIL.get(), menu.getType());
        // The menu stays valid only while the anvil is still at its position; removing the block
        // invalidates it.
        assertTrue(menu.stillValid(player));
        level.removeBlock(POS, false);
        assertFalse(menu.stillValid(player));
    }

    @Test
    void podiumHoldsAndShowsOneItem() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        level.setBlock(POS, TTBlockRegistry.TRIAL_PODIUM.get().defaultBlockState(), 3);
        ItemStack ingots = new ItemStack(Items.IRON_INGOT, 5);
        // The stack is passed directly rather than from the player's hand, so the test can read
        // how many were taken: the podium takes one of the five, leaving 4.
        assertEquals(InteractionResult.SUCCESS, useItem(level, player, ingots));
        ItemStack other = new ItemStack(Items.BRICK);
        // While the podium is full, another item is refused with TRY_WITH_EMPTY_HAND and is not
        // consumed.
        assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, useItem(level, player, other));
        TrialPodiumBlockEntity podium = (TrialPodiumBlockEntity) level.getBlockEntity(POS);
        assertEquals(List.of(4, 1, 1), List.of(ingots.getCount(), other.getCount(), podium.getTheItem().getCount()));

        BlockEntityRenderer<TrialPodiumBlockEntity, TrailPodiumRenderState> renderer = renderer(TTBlockEntityRegistry.TRIAL_PODIUM.get());
        TrailPodiumRenderState state = renderer.createRenderState();
        // The renderer's display item comes from the podium's held item.
        renderer.extractRenderState(podium, state, 0.0F, Vec3.ZERO, null);
        assertSame(Items.IRON_INGOT, state.displayItem.itemStack.getItem());

        // Using the podium empty-handed gives the item back to the player, into inventory slot 0.
        assertEquals(InteractionResult.SUCCESS, level.getBlockState(POS).useWithoutItem(level, player, hit(POS)));
        assertTrue(podium.getTheItem().isEmpty());
        assertSame(Items.IRON_INGOT, player.getInventory().getItem(0).getItem());
    }

    @Test
    void barrelKeepsItsItemsWhileItHeats() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        level.setBlock(POS, TTBlockRegistry.TITANIUM_BARREL.get().defaultBlockState(), 3);
        // Opens the barrel's menu so its slot 0 can be filled directly.
        level.getBlockState(POS).useWithoutItem(level, player, hit(POS));
        player.containerMenu.getSlot(0).set(new ItemStack(Items.IRON_INGOT, 3));
        // Heating needs water to evaporate; without this attribute the loop below would run all
        // 2000 ticks unchanged.
        level.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        // A fixed seed makes the number of ticks needed the same on every run.
        RandomSource random = RandomSource.create(7L);
        // Ticks until the block is no longer the plain barrel, capped at 2000 so a block that
        // never heats still ends the loop.
        for (int i = 0; i < 2000 && level.getBlockState(POS).is(TTBlockRegistry.TITANIUM_BARREL.get()); i++) {
            level.getBlockState(POS).randomTick(level, POS, random);
        }
        assertSame(TTBlockRegistry.HEATED_TITANIUM_BARREL.get(), level.getBlockState(POS).getBlock());
        // Reopening the heated barrel shows the same three ingots, and its block entity is still
        // of the titanium chest type, so the contents survive the swap.
        level.getBlockState(POS).useWithoutItem(level, player, hit(POS));
        ItemStack kept = player.containerMenu.getSlot(0).getItem();
        assertEquals(List.of(Items.IRON_INGOT, 3), List.of(kept.getItem(), kept.getCount()));
        assertSame(TTBlockEntityRegistry.TITANIUM_CHEST.get(), level.getBlockEntity(POS).getType());
    }

    @Test
    void altarGlowsWithItsCharge() {
        ServerLevel level = TestWorld.level();
        BlockState altar = TTBlockRegistry.TRIAL_ALTER.get().defaultBlockState();
        // CHARGE has 12 values, and light rises by one per charge from a base of 4; a charge of 5,
        // for example, emits 9.
        assertEquals(12, TrialAlterBlock.CHARGE.getPossibleValues().size());
        for (int charge : TrialAlterBlock.CHARGE.getPossibleValues()) {
            assertEquals(charge + 4, altar.setValue(TrialAlterBlock.CHARGE, charge).getLightEmission());
        }
        level.setBlock(POS, altar, 3);
        // Resistance 3600000, far above the trial block's 1000.
        assertEquals(3600000.0F, resistance(level));
    }

    @Test
    void rodBlocksPointOutOfTheClickedFace() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // Stone at POS gives the rods a face to be placed against.
        level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
        for (Supplier<Block> rod : List.of(TTBlockRegistry.BLAZE_ROD, TTBlockRegistry.BREEZE_ROD, TTBlockRegistry.BUBBLZE_ROD, TTBlockRegistry.BLITZE_ROD)) {
            // Clicking stone's east face puts the rod at POS.east(), pointing east, away from the
            // stone; each rod also emits light 14.
            place(level, player, new ItemStack(rod.get()), POS, Direction.EAST);
            BlockState placed = level.getBlockState(POS.east());
            assertEquals(List.of(rod.get(), Direction.EAST, 14), List.of(placed.getBlock(), placed.getValue(ElementalRodBlock.FACING), placed.getLightEmission()));
            // Removes the rod so the next one is placed into an empty spot.
            level.removeBlock(POS.east(), false);
        }
    }

    @Test
    void buildingBlocksRegisterWithTheirItems() {
        TestWorld.mod();
        // Each registered block except the torches must have a BlockItem for itself, registered
        // under the same id.
        for (DeferredHolder<Block, ? extends Block> holder : TTBlockRegistry.BLOCKS.getEntries()) {
            // The torches get their item from the torch item instead.
            if (!holder.getId().getPath().contains("torch")) {
                Item item = holder.get().asItem();
                assertSame(holder.get(), assertInstanceOf(BlockItem.class, item).getBlock());
                assertEquals(holder.getId(), BuiltInRegistries.ITEM.getKey(item));
            }
        }
        Map<Supplier<Block>, Float> resistance = Map.of(TTBlockRegistry.OMINOUS_SLATE_BRICK_WALL, 7.0F, TTBlockRegistry.TITANIUM_BLOCK, 7.0F,
                TTBlockRegistry.CUT_TITANIUM_SLAB, 7.0F, TTBlockRegistry.HEAVY_GEM_BLOCK, 7.0F);
        // Resistance is read with a null level and a null explosion, so these values must not
        // depend on either; each is 7.
        resistance.forEach((block, value) -> assertEquals(value, block.get().getExplosionResistance(block.get().defaultBlockState(), null, POS, null)));
        assertEquals(7, TTBlockRegistry.TITANIUM_LANTERN.get().defaultBlockState().getLightEmission());
    }

    /**
     * Uses a stack on the block at POS with the main hand, clicking the top face at its centre;
     * the stack is passed as given, so any count it loses shows in the caller's stack.
     */
    private static InteractionResult useItem(ServerLevel level, ServerPlayer player, ItemStack stack) {
        return level.getBlockState(POS).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit(POS));
    }

    /**
     * Places through the item's useOn with a click on the given face of against, so a block item
     * puts its block beside against on that face and can read the player's facing.
     */
    private static void place(ServerLevel level, ServerPlayer player, ItemStack stack, BlockPos against, Direction face) {
        stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.atCenterOf(against), face, against, false)));
    }

    /**
     * A click on the top face at the block's centre, used by both useWithoutItem and useItemOn.
     */
    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    /**
     * Last entry in the level's playedSounds list; the list must be non-empty, since an empty one
     * gives index -1.
     */
    private static SoundEvent lastSound(ServerLevel level) {
        return level.playedSounds.get(level.playedSounds.size() - 1).sound();
    }

    /**
     * Explosion resistance of the block currently at POS, so a toggled state such as an open
     * trapdoor reports its own value.
     */
    private static float resistance(ServerLevel level) {
        BlockState state = level.getBlockState(POS);
        return state.getBlock().getExplosionResistance(state, level, POS, null);
    }

    /**
     * Builds the registered renderer for a block entity type with the test models and a fresh item
     * model resolver. The provider map is keyed by wildcard types, hence the unchecked cast; a
     * type with no registered provider yields null and fails at create.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity, S extends BlockEntityRenderState> BlockEntityRenderer<T, S> renderer(BlockEntityType<T> type) {
        BlockEntityRendererProvider<T, S> provider = (BlockEntityRendererProvider<T, S>) BlockEntityRenderers.PROVIDERS.get(type);
        return provider.create(new BlockEntityRendererProvider.Context(TestClient.models(), new ItemModelResolver()));
    }
}
