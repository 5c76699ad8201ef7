// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.HashSet;
import java.util.Set;

/** A number drawn evenly between min and max (both included for whole numbers). */
public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    @Override
    public int getInt(LootContext context) {
        int low = min.getInt(context);
        int high = max.getInt(context);
        // A max below min gives min here, where Minecraft's throws.
        return high <= low ? low : low + context.getRandom().nextInt(high - low + 1);
    }

    @Override
    public float getFloat(LootContext context) {
        float low = min.getFloat(context);
        float high = max.getFloat(context);
        return high <= low ? low : low + context.getRandom().nextFloat() * (high - low);
    }

    @Override
    public Set<ContextKey<?>> getReferencedContextParams() {
        Set<ContextKey<?>> keys = new HashSet<>(min.getReferencedContextParams());
        keys.addAll(max.getReferencedContextParams());
        return keys;
    }
}
