package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * An anvil that does not fall. Using it opens the heavy anvil menu, bound to this position so the
 * menu closes when the anvil is gone.
 */
public class HeavyAnvilBlock extends Block {
    /**
     * Horizontal only, so an anvil never tilts up or down.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Uses the vanilla anvil's title key.
     */
    private static final Component CONTAINER_TITLE = Component.translatable("container.repair");

    public HeavyAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * As the vanilla anvil, it is turned a quarter from the placer's view, so its long side faces
     * them.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player looking north places an anvil facing east.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getClockWise());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is built on the server only; each use creates a new menu.
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider((containerId, inventory, menuPlayer) -> new HeavyAnvilMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)), CONTAINER_TITLE));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
