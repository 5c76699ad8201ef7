// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import com.mojang.serialization.Codec;

/**
 * A condition on where a mob spawns. No condition types are modelled, so a selector in data must
 * come without one; the codec rejects any it is given.
 */
public interface SpawnCondition extends PriorityProvider.SelectorCondition<SpawnContext> {
    Codec<SpawnCondition> CODEC = Codec.of((condition, ops) -> {
        throw new IllegalArgumentException("Unknown spawn condition: " + condition);
    }, (json, ops) -> {
        throw new IllegalArgumentException("Unknown spawn condition: " + json);
    });
}
