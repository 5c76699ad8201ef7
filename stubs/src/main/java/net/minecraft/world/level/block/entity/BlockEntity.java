// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Data a block keeps at its position, in the world's block entity map. */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        // Any type and state pairing is accepted; Minecraft throws when the type is not valid for
        // the state's block.
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    /** Marks the data as changed; the world here keeps block entities in memory, so nothing more is needed. */
    public void setChanged() {
    }

    /**
     * Has no effect here, as setChanged is empty; Minecraft marks the chunk unsaved and updates
     * comparators.
     */
    public static void setChanged(Level level, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) {
            blockEntity.setChanged();
        }
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    /** The block entity's own data, without its id and position. */
    public CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        ValueOutput output = ValueOutput.create(registries);
        saveAdditional(output);
        return new CompoundTag(output.json());
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return null;
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return new CompoundTag();
    }

    /** Called while the block is being removed, before the block entity goes. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    public static Component parseCustomNameSafe(ValueInput input, String key) {
        return input.read(key, ComponentSerialization.CODEC).orElse(null);
    }

    /** Runs the block's ticker for this block entity, as the world does each tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickInLevel() {
        if (level != null && blockState.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker ticker = entityBlock.getTicker(level, blockState, (BlockEntityType) type);
            if (ticker != null) {
                ticker.tick(level, worldPosition, blockState, this);
            }
        }
    }
}
