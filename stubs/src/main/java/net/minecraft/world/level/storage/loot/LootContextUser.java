// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.context.ContextKey;

import java.util.Set;

/** A loot part that may read values from the loot context. */
public interface LootContextUser {
    default Set<ContextKey<?>> getReferencedContextParams() {
        return Set.of();
    }
}
