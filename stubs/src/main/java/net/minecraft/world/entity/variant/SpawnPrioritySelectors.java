// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import com.mojang.serialization.Codec;

import java.util.List;

/** The prioritised spawn conditions of a variant, read from a list of {priority, condition?}. */
public record SpawnPrioritySelectors(List<PriorityProvider.Selector<SpawnContext, SpawnCondition>> selectors) {
    public static final SpawnPrioritySelectors EMPTY = new SpawnPrioritySelectors(List.of());
    public static final Codec<SpawnPrioritySelectors> CODEC = PriorityProvider.Selector.<SpawnContext, SpawnCondition>codec(SpawnCondition.CODEC)
            .listOf()
            .xmap(SpawnPrioritySelectors::new, SpawnPrioritySelectors::selectors);

    /** Always matches, at the given priority. */
    public static SpawnPrioritySelectors fallback(int priority) {
        return new SpawnPrioritySelectors(List.of(new PriorityProvider.Selector<>(priority)));
    }
}
