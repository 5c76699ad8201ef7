// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.ProjectileDispenseBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;

import java.util.HashMap;
import java.util.Map;

public class DispenserBlock extends Block {
    public static final EnumProperty<Direction> FACING = DirectionalBlock.FACING;
    /** What a dispenser does with each item that has its own behaviour. */
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) {
        // An item with no entry gives null here. The game's map returns a default behaviour
        // instead.
        DISPENSER_REGISTRY.put(item.asItem(), behavior);
    }

    public static void registerProjectileBehavior(ItemLike item) {
        registerBehavior(item, new ProjectileDispenseBehavior(item.asItem()));
    }

    /** The point the given distance out of the dispenser's front face, moved by the offset. */
    public static Vec3 getDispensePosition(BlockSource source, double distance, Vec3 offset) {
        Direction direction = source.state().getValue(FACING);
        return source.center().add(distance * direction.getStepX() + offset.x, distance * direction.getStepY() + offset.y, distance * direction.getStepZ() + offset.z);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
