/*
 * Maps each plain titanium block to its heated counterpart and looks up in both directions,
 * carrying states across by copying the properties both blocks share. Implementing blocks report a
 * fixed HeatedState through getAge, which also sets the chance modifier. The heated block classes
 * in this package use getNext to decide whether they random-tick at all.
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

public interface HeatedTitanium extends HeatOverTimeBlock<HeatedTitanium.HeatedState>{
    /**
     * Memoized so the registry suppliers are read on first use rather than when the interface
     * loads. ImmutableBiMap's builder rejects a block listed twice, either as a key or as a value.
     * Each entry is a single step from plain to heated.
     */
    Supplier<BiMap<Block, Block>> NEXT_BY_BLOCK = Suppliers.memoize(() -> {
        return ImmutableBiMap.<Block, Block>builder()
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
                .put(TTBlockRegistry.TITANIUM_BARREL.get(), TTBlockRegistry.HEATED_TITANIUM_BARREL.get())
                .put(TTBlockRegistry.TITANIUM_GOLEM.get(), TTBlockRegistry.HEATED_TITANIUM_GOLEM.get())
                .build();
    });
    /**
     * Inverse view of the same map, from heated block to plain block.
     */
    Supplier<BiMap<Block, Block>> PREVIOUS_BY_BLOCK = Suppliers.memoize(() -> NEXT_BY_BLOCK.get().inverse());

    static Optional<Block> getPrevious(Block block) {
        return Optional.ofNullable(PREVIOUS_BY_BLOCK.get().get(block));
    }

    /**
     * Walks back through predecessors until none is left; a block not in the map is returned as
     * is. For example, heated titanium bars step back once to titanium bars, which have no
     * predecessor.
     */
    static Block getFirst(Block block) {
        Block current = block;
        for(Block previous = PREVIOUS_BY_BLOCK.get().get(block); previous != null; previous = PREVIOUS_BY_BLOCK.get().get(current)) {
            current = previous;
        }

        return current;
    }

    static Optional<BlockState> getPrevious(BlockState state) {
        // withPropertiesOf keeps the values of properties both blocks share, so orientation and
        // similar state survive the swap.
        return getPrevious(state.getBlock()).map((block) -> block.withPropertiesOf(state));
    }

    static Optional<Block> getNext(Block block) {
        return Optional.ofNullable(NEXT_BY_BLOCK.get().get(block));
    }

    static BlockState getFirst(BlockState state) {
        return getFirst(state.getBlock()).withPropertiesOf(state);
    }

    /**
     * An instance method, so implementing blocks can call it directly; it is empty for heated
     * blocks, which appear only as map values.
     */
    default Optional<BlockState> getNext(BlockState state) {
        return getNext(state.getBlock()).map((block) -> block.withPropertiesOf(state));
    }

    default float getChanceModifier() {
        return this.getAge() == HeatedState.UNAFFECTED ? 0.75F : 1.0F;
    }

    public static enum HeatedState implements StringRepresentable {
        UNAFFECTED("unaffected"),
        HEATED("heated");

        public static final Codec<HeatedState> CODEC = StringRepresentable.fromEnum(HeatedState::values);
        private final String name;

        private HeatedState(final String serializedName) {
            this.name = serializedName;
        }

        public String getSerializedName() {
            return this.name;
        }
    }
}
