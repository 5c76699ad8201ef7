/*
 * A barrel block tied to one heating stage that faces away from its placer and opens its stored
 * items when used with an empty hand. Random ticks in places where water evaporates call
 * changeOverTime from HeatedTitanium, which can swap in another stage's block. The block entity is
 * kept across that swap, so the items survive. The codec stores the stage next to the block
 * properties, so each stage can be rebuilt from data.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.common.blockentity.HeatedSteelBlockEntity;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The titanium barrel at one heating stage. Like a vanilla barrel it faces away from the placer and
 * opens its 27-slot store; both stages share the HeatedSteelBlockEntity type.
 */
public class HeatedTitaniumChestBlock extends BaseEntityBlock implements HeatedTitanium {
    /**
     * The stage is read and written under "heated_state": getAge gives it when writing and the
     * constructor takes it back when reading.
     */
    public static final MapCodec<HeatedTitaniumChestBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(HeatedTitaniumChestBlock::getAge), propertiesCodec()).apply(instance, HeatedTitaniumChestBlock::new);
    });
    /**
     * All six directions, so a barrel can also face up or down.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    /**
     * Fixed for each block; each stage is its own block, not a block-state value.
     */
    private final HeatedState weatherState;

    @Override
    protected MapCodec<HeatedTitaniumChestBlock> codec() {
        return CODEC;
    }

    public HeatedTitaniumChestBlock(HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
        // NORTH only applies to states made without a placement; getStateForPlacement sets the
        // real direction.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the player: someone looking straight down at the floor places a barrel
        // facing UP.
        return this.defaultBlockState().setValue(FACING, context.getNearestLookingDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu, and the instanceof check skips a missing or different
        // block entity; both sides still return SUCCESS, so the click counts as handled.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof HeatedSteelBlockEntity barrel) {
            player.openMenu(barrel);
        }
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every stage builds the same entity class, which is what lets the stored items carry over
        // when the stage changes.
        return new HeatedSteelBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Heating only advances where water evaporates.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            // Where water does not evaporate, the barrel stays at its current stage however often
            // it ticks.
            this.changeOverTime(state, level, pos, random);
        }
    }

    /**
     * Only a stage with a next stage ticks, so the heated barrel never changes on its own.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    /**
     * Heating swaps in the other barrel block; the block entity, and so the stored items, stay
     * (as a vanilla copper chest's do when it weathers).
     */
    @Override
    protected boolean shouldChangedStateKeepBlockEntity(BlockState state) {
        // This is checked against the replacing state: the block entity is kept only when the new
        // block is another barrel stage, and is removed as usual for any other block.
        return state.getBlock() instanceof HeatedTitaniumChestBlock;
    }

    @Override
    public HeatedState getAge() {
        // Despite its name, this returns the heating stage; the codec writes this value.
        return this.weatherState;
    }
}
