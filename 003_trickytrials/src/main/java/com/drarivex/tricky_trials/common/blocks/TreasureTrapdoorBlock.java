/*
 * Trapdoor that a key item can bind to one vault type, after which it opens only for that key.
 * VAULT_TYPE starts at DEFAULT. While the door is unbound, useItemOn binds it when a tagged key is
 * used and otherwise toggles it. Once bound, it toggles only for the item that getTypeForItem maps
 * to the same type. useWithoutItem and redstone do not open it, and a closed door resists
 * explosions far more than an open one.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

public class TreasureTrapdoorBlock extends TrapDoorBlock {
    /**
     * Refers to the property held in TTBlockRegistry, so this block's states take the
     * VaultDoorTypes values that property allows.
     */
    public static final Property<VaultDoorTypes> VAULT_TYPE = TTBlockRegistry.DOOR_TYPE;

    public TreasureTrapdoorBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties) {
        super(blockSetType, properties);
        // Every new trapdoor starts unbound (DEFAULT), closed, on the bottom half, unpowered, dry
        // and facing north.
        this.registerDefaultState(
                this.stateDefinition
                        .any()
                        .setValue(VAULT_TYPE, VaultDoorTypes.DEFAULT)
                        .setValue(FACING, Direction.NORTH)
                        .setValue(OPEN, false)
                        .setValue(HALF, Half.BOTTOM)
                        .setValue(POWERED, false)
                        .setValue(WATERLOGGED, false)
        );
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Returns PASS, so a plain use neither opens nor binds the door, and all handling stays in
        // useItemOn.
        return InteractionResult.PASS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // VAULT_TYPE must be added with the inherited trapdoor properties; otherwise the setValue
        // calls in the constructor and useItemOn would throw, because the state would lack the
        // property.
        builder.add(VAULT_TYPE, FACING, OPEN, HALF, POWERED, WATERLOGGED);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Open gives 1.0 and closed gives 1000.0, so a closed door is a thousand times harder to
        // blow apart than an open one.
        return state.getValue(OPEN) ? 1.0F: 1000.0F;
    }

    // Redstone does not toggle this trapdoor; only the water tick is kept.
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, @Nullable Orientation orientation, boolean movedByPiston) {
        if (!level.isClientSide() && state.getValue(WATERLOGGED)) {
            // Keeps the water in a waterlogged trapdoor flowing, and schedules the tick only on
            // the server side.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A tagged key that is missing from getTypeForItem binds the door to DEFAULT, so it stays
        // unbound.
        if (state.getValue(VAULT_TYPE) == VaultDoorTypes.DEFAULT && stack.is(TTTagsRegistry.TREASURE_KEYS)) {
            // UPDATE_ALL updates neighbours and sends the change to clients.
            level.setBlock(pos, state.setValue(VAULT_TYPE, TreasureTrapdoorBlock.getTypeForItem(stack.getItem())), Block.UPDATE_ALL);
            playSound(player, level, pos, SoundEvents.VAULT_INSERT_ITEM);
            level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            return InteractionResult.SUCCESS;
        } else if (state.getValue(VAULT_TYPE) == VaultDoorTypes.DEFAULT && !stack.is(TTTagsRegistry.TREASURE_KEYS)) {
            // Flag 10 is UPDATE_CLIENTS plus UPDATE_IMMEDIATE, so clients see the toggle but
            // neighbours are not notified, unlike the UPDATE_ALL used when binding. Any stack
            // outside the key tag takes this branch.
            level.setBlock(pos, state.cycle(OPEN), 10);
            // The state read before cycling is negated, so this is the sound of the new OPEN value.
            playSound(player, level, pos, !state.getValue(OPEN));
            level.gameEvent(player, GameEvent.BLOCK_OPEN, pos);
            return InteractionResult.SUCCESS;
        } else if (state.getValue(VAULT_TYPE) == TreasureTrapdoorBlock.getTypeForItem(stack.getItem())) {
            level.setBlock(pos, state.cycle(OPEN), 10);
            playSound(player, level, pos, !state.getValue(OPEN));
            return InteractionResult.SUCCESS;
        }
            // A bound door used with the wrong item returns FAIL and keeps its state.
            return InteractionResult.FAIL;
    }

    /**
     * Plays at full volume, with the pitch drawn from 0.9 up to just under 1.0.
     */
    private void playSound(@Nullable Entity entity, Level level, BlockPos pos, SoundEvent sound) {
        level.playSound(entity, pos, sound, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.1F + 0.9F);
    }

    // Maps a key item to the vault type it unlocks; other items map to DEFAULT.
    public static VaultDoorTypes getTypeForItem(Item item) {
        // Items are compared by identity. Some keys map to types with other names, e.g. ELDER_KEY
        // gives PRISMARINE and CITY_KEY gives END.
        if (item == Items.OMINOUS_TRIAL_KEY) {
            return VaultDoorTypes.OMINOUS;
        }else if (item == Items.TRIAL_KEY) {
            return VaultDoorTypes.TRIAL;
        } else if (item == TTItemRegistry.TRICKY_KEY.get()) {
            return VaultDoorTypes.TRICKY;
        }else if (item == TTItemRegistry.OMINOUS_TRICKY_KEY.get()) {
            return VaultDoorTypes.OMINOUS_TRICKY;
        } else if (item == TTItemRegistry.WOODLAND_KEY.get()) {
            return VaultDoorTypes.WOODLAND;
        } else if (item == TTItemRegistry.ELDER_KEY.get()) {
            return VaultDoorTypes.PRISMARINE;
        } else if (item == TTItemRegistry.CITY_KEY.get()) {
            return VaultDoorTypes.END;
        } else if (item == TTItemRegistry.ECHO_KEY.get()) {
            return VaultDoorTypes.DEEP_DARK;
        } else if (item == TTItemRegistry.BASTION_KEY.get()) {
            return VaultDoorTypes.BASTION;
        }
        return VaultDoorTypes.DEFAULT;
    }

}
