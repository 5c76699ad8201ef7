// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import java.util.HashMap;
import java.util.Map;

/** The world and the named values a loot roll may use. */
public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        /** Checks that every value the set requires is there and nothing outside the set is. */
        public LootParams create(ContextKeySet contextKeySet) {
            for (ContextKey<?> key : params.keySet()) {
                if (!contextKeySet.allowed().contains(key)) {
                    throw new IllegalArgumentException("Parameter not allowed in this context: " + key);
                }
            }
            for (ContextKey<?> key : contextKeySet.required()) {
                if (!params.containsKey(key)) {
                    throw new IllegalArgumentException("Missing required parameter: " + key);
                }
            }
            // The checked values are then dropped: unlike Minecraft's LootParams, this one keeps
            // only the level.
            return new LootParams(level);
        }
    }
}
