// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One block with one value for each of its properties. The block's state definition hands out a
 * single object per combination, so states compare with ==. Behaviour is asked of the block.
 */
public class BlockState {
    /** Written as {"Name": block id, "Properties": {name: value}}. */
    public static final Codec<BlockState> CODEC = Codec.of((state, ops) -> {
        JsonObject out = new JsonObject();
        out.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        if (!state.values.isEmpty()) {
            JsonObject properties = new JsonObject();
            state.values.forEach((property, value) -> properties.addProperty(property.getName(), nameOf(property, value)));
            out.add("Properties", properties);
        }
        return out;
    }, (json, ops) -> {
        JsonObject in = json.getAsJsonObject();
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(in.get("Name").getAsString()));
        if (block == null) {
            throw new IllegalArgumentException("Unknown block " + in.get("Name"));
        }
        BlockState state = block.defaultBlockState();
        if (in.has("Properties")) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : in.getAsJsonObject("Properties").entrySet()) {
                Property<?> property = block.getStateDefinition().getProperty(entry.getKey());
                if (property != null) {
                    state = withNamed(state, property, entry.getValue().getAsString());
                }
            }
        }
        return state;
    });

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    private static <T extends Comparable<T>> BlockState withNamed(BlockState state, Property<T> property, String valueName) {
        return property.getValue(valueName).map(value -> state.setValue(property, value)).orElse(state);
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
    }

    public boolean isAir() {
        return owner instanceof AirBlock;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        if (values.get(property).equals(value)) {
            return this;
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.getState(changed);
    }

    /** The state with the property at its next possible value, wrapping round after the last. */
    public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
        List<T> possible = property.getPossibleValues();
        int index = possible.indexOf(getValue(property));
        return setValue(property, possible.get((index + 1) % possible.size()));
    }

    public boolean canBeReplaced() {
        return isAir() || owner.properties().replaceable;
    }

    public FluidState getFluidState() {
        if (hasProperty(BlockStateProperties.WATERLOGGED) && getValue(BlockStateProperties.WATERLOGGED)) {
            return Fluids.WATER.defaultFluidState();
        }
        return owner.getFluidState(this);
    }

    public int getLightEmission() {
        return owner.properties().lightEmission.applyAsInt(this);
    }

    public boolean isRandomlyTicking() {
        return owner.isRandomlyTicking(this);
    }

    public PushReaction getPistonPushReaction() {
        PushReaction reaction = owner.getPistonPushReaction(this);
        return reaction != null ? reaction : owner.properties().pushReaction;
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos);
    }

    /** Whether the collision shape covers the whole given face of the block space. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        // This stub judges sturdiness only by the collision shape's bounding box, so a shape that
        // reaches the face but leaves holes in it still counts. Minecraft instead compares the
        // block's support shape against the whole face outline.
        VoxelShape shape = getCollisionShape(level, pos);
        if (shape.isEmpty()) {
            return false;
        }
        for (Direction.Axis axis : Direction.Axis.values()) {
            if (axis == direction.getAxis()) {
                double edge = direction.getStepX() + direction.getStepY() + direction.getStepZ() > 0 ? shape.max(axis) : 1.0 - shape.min(axis);
                if (edge < 1.0) {
                    return false;
                }
            } else if (shape.min(axis) > 0.0 || shape.max(axis) < 1.0) {
                return false;
            }
        }
        return true;
    }

    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.getSignal(this, level, pos, direction);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.randomTick(this, level, pos, random);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    /** This state is being replaced by a state of another block: its block entity runs its removal side effects. */
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null && !level.isClientSide()) {
            blockEntity.preRemoveSideEffects(pos, this);
        }
    }

    public boolean shouldChangedStateKeepBlockEntity(BlockState newState) {
        return owner.shouldChangedStateKeepBlockEntity(newState);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        owner.neighborChanged(this, level, pos, neighborBlock, orientation, movedByPiston);
    }

    public BlockState rotate(Rotation rotation) {
        return owner.rotate(this, rotation);
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(owner) + "}" + values;
    }
}
