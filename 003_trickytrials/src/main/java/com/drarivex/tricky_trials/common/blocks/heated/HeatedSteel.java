/*
 * Defines how titanium blocks turn into their heated counterparts. A fixed one-to-one map pairs
 * each plain block with its heated form, and its inverse leads back. Blocks that implement this
 * interface report their HeatedState, and getNext(BlockState) builds the next state with the
 * shared property values copied over. Both maps are memoized, so registry entries are read once,
 * on first use.
 */
package com.drarivex.tricky_trials.common.blocks.heated;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface HeatedSteel extends HeatOverTimeBlock<HeatedSteel.HeatedState> {
    /**
     * Built on the first get() rather than when the interface loads, so the registry holders are
     * resolved late. ImmutableBiMap rejects any block that appears twice as a key or twice as a
     * value.
     */
    Supplier<BiMap<Block, Block>> NEXT_BY_BLOCK = Suppliers.memoize(
            () -> ImmutableBiMap.<Block, Block>builder()
                    .put(TTBlockRegistry.TITANIUM_BLOCK.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get())
                    .put(TTBlockRegistry.TITANIUM_GRATE.get(), TTBlockRegistry.HEATED_TITANIUM_GRATE.get())
                    .put(TTBlockRegistry.CUT_TITANIUM.get(), TTBlockRegistry.CUT_HEATED_TITANIUM.get())
                    .put(TTBlockRegistry.CUT_TITANIUM_SLAB.get(), TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get())
                    .put(TTBlockRegistry.CUT_TITANIUM_STAIRS.get(), TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get())
                    .put(TTBlockRegistry.TITANIUM_DOOR.get(), TTBlockRegistry.HEATED_TITANIUM_DOOR.get())
                    .put(TTBlockRegistry.TITANIUM_TRAPDOOR.get(), TTBlockRegistry.HEATED_TITANIUM_TRAPDOOR.get())
                    .put(TTBlockRegistry.CHISELED_TITANIUM.get(), TTBlockRegistry.HEATED_CHISELED_TITANIUM.get())
                    .put(TTBlockRegistry.TITANIUM_BULB.get(), TTBlockRegistry.HEATED_TITANIUM_BULB.get())
                    .put(TTBlockRegistry.TITANIUM_CHAIN.get(), TTBlockRegistry.HEATED_TITANIUM_CHAIN.get())
                    .put(TTBlockRegistry.TITANIUM_BARS.get(), TTBlockRegistry.HEATED_TITANIUM_BARS.get())
                    .put(TTBlockRegistry.TITANIUM_LANTERN.get(), TTBlockRegistry.HEATED_TITANIUM_LANTERN.get())
                    .build()
    );
    /**
     * Inverse view of the same map, from heated to plain; for example, HEATED_TITANIUM_BLOCK gives
     * TITANIUM_BLOCK.
     */
    Supplier<BiMap<Block, Block>> PREVIOUS_BY_BLOCK = Suppliers.memoize(() -> NEXT_BY_BLOCK.get().inverse());


    static Optional<Block> getPrevious(Block block) {
        // Empty for an unheated block or for a block outside the map.
        return Optional.ofNullable(PREVIOUS_BY_BLOCK.get().get(block));
    }

    // Walks back through the heating chain to the unheated block.
    static Block getFirst(Block block) {
        Block current = block;

        // Steps back until no previous block exists. From HEATED_TITANIUM_BLOCK it moves to
        // TITANIUM_BLOCK, finds nothing before it and returns it. A block not in the map is
        // returned unchanged.
        for (Block previous = PREVIOUS_BY_BLOCK.get().get(current); previous != null; previous = PREVIOUS_BY_BLOCK.get().get(current)) {
            current = previous;
        }

        return current;
    }

    static Optional<BlockState> getPrevious(BlockState state) {
        // withPropertiesOf copies the property values both blocks share, so facing, half or
        // waterlogging carry over to the earlier block.
        return getPrevious(state.getBlock()).map(previous -> previous.withPropertiesOf(state));
    }

    static Optional<Block> getNext(Block block) {
        return Optional.ofNullable(NEXT_BY_BLOCK.get().get(block));
    }

    static BlockState getFirst(BlockState state) {
        return getFirst(state.getBlock()).withPropertiesOf(state);
    }

    @Override
    default Optional<BlockState> getNext(BlockState state) {
        // Empty when the block is already heated or is not in the map.
        return getNext(state.getBlock()).map(next -> next.withPropertiesOf(state));
    }

    @Override
    default float getChanceModifier() {
        // Unheated blocks return 0.75 and heated ones return 1.0.
        return this.getAge() == HeatedSteel.HeatedState.UNAFFECTED ? 0.75F : 1.0F;
    }


    enum HeatedState implements StringRepresentable {
        UNAFFECTED("unaffected"),
        HEATED("heated");

        /**
         * Reads and writes the serialized names "unaffected" and "heated".
         */
        public static final Codec<HeatedState> CODEC = StringRepresentable.fromEnum(HeatedState::values);
        private final String name;

        private HeatedState(final String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return this.name;
        }
    }
}
