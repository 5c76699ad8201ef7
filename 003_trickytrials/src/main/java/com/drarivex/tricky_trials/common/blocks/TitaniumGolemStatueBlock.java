package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A titanium golem turned to stone, at one heating stage. The model is drawn by
 * TitaniumGolemStatueRenderer from FACING and POSE; the block entity keeps what the golem was.
 */
public class TitaniumGolemStatueBlock extends BaseEntityBlock implements HeatedTitanium {
    /**
     * The codec keeps the heating stage as "heated_state" next to the block properties, so each
     * stage is its own block made from this one class.
     */
    public static final MapCodec<TitaniumGolemStatueBlock> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(HeatedState.CODEC.fieldOf("heated_state").forGetter(TitaniumGolemStatueBlock::getAge), propertiesCodec()).apply(instance, TitaniumGolemStatueBlock::new);
    });
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * The same object as TTBlockRegistry.TITANIUM_GOLEM_POSE, which the renderer reads.
     */
    public static final EnumProperty<Pose> POSE = TTBlockRegistry.TITANIUM_GOLEM_POSE;
    /**
     * Fixed for each block instance. getAge and getWeatheringState both return it.
     */
    private final HeatedState weatherState;

    @Override
    protected MapCodec<TitaniumGolemStatueBlock> codec() {
        return CODEC;
    }

    public TitaniumGolemStatueBlock(HeatedState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
        // A new statue faces NORTH and stands. Placement changes only FACING, so a placed statue
        // always starts STANDING.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POSE, Pose.STANDING));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POSE);
    }

    /**
     * A placed statue looks at the player who placed it.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TitaniumGolemStatueBlockEntity(pos, state);
    }

    /**
     * Heating only advances where water evaporates.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, pos)) {
            this.changeOverTime(state, level, pos, random);
        }
    }

    /**
     * Only a stage with a next stage ticks, so the heated statue never changes on its own.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return HeatedTitanium.getNext(state.getBlock()).isPresent();
    }

    /**
     * Heating swaps in the other statue block; the block entity stays, as a vanilla copper statue's
     * does when it weathers.
     */
    @Override
    protected boolean shouldChangedStateKeepBlockEntity(BlockState state) {
        // state is the state being swapped in. The block entity stays only when that block is also
        // a statue; any other block drops it.
        return state.getBlock() instanceof TitaniumGolemStatueBlock;
    }

    @Override
    public HeatedState getAge() {
        return this.weatherState;
    }

    /**
     * The renderer picks the plain or heated texture from this.
     */
    public HeatedState getWeatheringState() {
        return this.weatherState;
    }

    /**
     * The statue poses, stored as "titanium_golem_pose". Each one has its own golem model layer in
     * the renderer.
     */
    public enum Pose implements StringRepresentable {
        /**
         * These serialized names are stored in saved block states. Renaming one breaks the statues
         * already saved with that pose.
         */
        STANDING("standing"),
        RUNNING("running"),
        SITTING("sitting"),
        STAR("star");

        private final String name;

        Pose(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
