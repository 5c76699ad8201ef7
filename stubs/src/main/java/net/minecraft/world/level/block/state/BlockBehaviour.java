// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * What every block can do, with the plain default behaviour; blocks override the parts they change.
 * BlockState calls these for the state it stands for.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final String descriptionId;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        // A block built without an id gets "block.unregistered" in this stub, unlike Minecraft,
        // which fails when a block's id is not set.
        this.descriptionId = properties.id == null ? "block.unregistered" : "block." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    protected abstract MapCodec<? extends Block> codec();

    /** Block settings are not data; decoding gives fresh default settings. */
    protected static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() {
        MapCodec<Properties> codec = new MapCodec<>() {
            @Override
            public void writeFields(Properties value, JsonObject out, DynamicOps<?> ops) {
            }

            @Override
            public Properties readFields(JsonObject in, DynamicOps<?> ops) {
                return Properties.of();
            }
        };
        return codec.forGetter(BlockBehaviour::properties);
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(BlockBehaviour.<B>propertiesCodec()).apply(instance, factory));
    }

    public Properties properties() {
        return properties;
    }

    public MapColor defaultMapColor() {
        return properties.mapColor;
    }

    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return properties.explosionResistance;
    }

    public PushReaction getPistonPushReaction(BlockState state) {
        return properties.pushReaction;
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state;
    }

    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // Every colliding block gets a full cube here, unlike Minecraft, whose default collision
        // shape is the block's own outline shape.
        return properties.hasCollision ? Shapes.block() : Shapes.empty();
    }

    /** Whether a block entity survives this block changing into the given state (of another block). */
    protected boolean shouldChangedStateKeepBlockEntity(BlockState state) {
        return false;
    }

    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(((Block) this).asItem());
    }

    /** The block settings a block is built from, each kept as a plain value. */
    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean requiresCorrectToolForDrops;
        boolean replaceable;
        boolean forceSolidOn;
        boolean forceSolidOff;
        boolean noLootTable;
        PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * These four default predicates always answer true in this stub, unlike Minecraft. There
         * the defaults depend on the block's shape: a sturdy top face and low light for spawns,
         * and a full collision cube for the conductor, suffocation and view tests.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> true;
        StatePredicate isRedstoneConductor = (state, level, pos) -> true;
        StatePredicate isSuffocating = (state, level, pos) -> true;
        StatePredicate isViewBlocking = (state, level, pos) -> true;
        ResourceKey<Block> id;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        /** Every setting of the block, except its id. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties from = block.properties;
            Properties copy = new Properties();
            copy.mapColor = from.mapColor;
            copy.instrument = from.instrument;
            copy.soundType = from.soundType;
            copy.lightEmission = from.lightEmission;
            copy.destroyTime = from.destroyTime;
            copy.explosionResistance = from.explosionResistance;
            copy.hasCollision = from.hasCollision;
            copy.canOcclude = from.canOcclude;
            copy.isRandomlyTicking = from.isRandomlyTicking;
            copy.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            copy.replaceable = from.replaceable;
            copy.forceSolidOn = from.forceSolidOn;
            copy.forceSolidOff = from.forceSolidOff;
            copy.noLootTable = from.noLootTable;
            copy.pushReaction = from.pushReaction;
            copy.isValidSpawn = from.isValidSpawn;
            copy.isRedstoneConductor = from.isRedstoneConductor;
            copy.isSuffocating = from.isSuffocating;
            copy.isViewBlocking = from.isViewBlocking;
            return copy;
        }

        public static Properties ofLegacyCopy(BlockBehaviour block) {
            // This stub returns the same full copy, unlike Minecraft, whose legacy copy leaves out
            // some of the settings that the full copy takes.
            return ofFullCopy(block);
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties instrument(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        public Properties noCollision() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties forceSolidOn() {
            this.forceSolidOn = true;
            return this;
        }

        public Properties forceSolidOff() {
            this.forceSolidOff = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLootTable = true;
            return this;
        }

        public Properties pushReaction(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            this.isValidSpawn = isValidSpawn;
            return this;
        }

        public Properties isRedstoneConductor(StatePredicate isRedstoneConductor) {
            this.isRedstoneConductor = isRedstoneConductor;
            return this;
        }

        public Properties isSuffocating(StatePredicate isSuffocating) {
            this.isSuffocating = isSuffocating;
            return this;
        }

        public Properties isViewBlocking(StatePredicate isViewBlocking) {
            this.isViewBlocking = isViewBlocking;
            return this;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }
}
