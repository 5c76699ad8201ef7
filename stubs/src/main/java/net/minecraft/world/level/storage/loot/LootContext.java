// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

import java.util.Optional;

/** One loot roll: the random source it draws from (the plain loot the mod rolls reads no parameters). */
public class LootContext {
    private final RandomSource random;

    LootContext(RandomSource random) {
        this.random = random;
    }

    public RandomSource getRandom() {
        return random;
    }

    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) {
            this.params = params;
        }

        /** A context drawing from the level's random source. */
        public LootContext create(Optional<Identifier> randomSequence) {
            // Ignores the sequence id; Minecraft uses that named sequence if given.
            return new LootContext(params.getLevel().getRandom());
        }
    }
}
