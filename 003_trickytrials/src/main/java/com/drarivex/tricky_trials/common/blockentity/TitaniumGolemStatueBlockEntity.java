package com.drarivex.tricky_trials.common.blockentity;

import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Block entity of a titanium golem statue. As with the vanilla copper golem statue, it keeps the
 * name of the golem that turned to stone; pose and facing are in the block state.
 */
public class TitaniumGolemStatueBlockEntity extends BlockEntity {
    /**
     * Null when the golem had no custom name.
     */
    @Nullable
    private Component customName;

    public TitaniumGolemStatueBlockEntity(BlockPos pos, BlockState state) {
        super(TTBlockEntityRegistry.TITANIUM_GOLEM.get(), pos, state);
    }

    /**
     * Called by the golem as it turns to stone, right after it placed this statue.
     */
    public void createStatue(TitaniumGolemEntity golem) {
        // Only the name is taken from the golem; null for an unnamed golem.
        this.customName = golem.getCustomName();
        this.setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // A null name writes no key.
        output.storeNullable("CustomName", ComponentSerialization.CODEC, this.customName);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing or unreadable name gives null instead of failing the load.
        this.customName = parseCustomNameSafe(input, "CustomName");
    }
}
