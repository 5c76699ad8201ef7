// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.attribute;

import net.minecraft.core.BlockPos;

import java.util.HashMap;
import java.util.Map;

/** One world's environment values, the same at every position; unset ones have their default. */
public class EnvironmentAttributeReader {
    private final Map<EnvironmentAttribute<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getValue(EnvironmentAttribute<T> attribute, BlockPos pos) {
        return values.containsKey(attribute) ? (T) values.get(attribute) : attribute.defaultValue();
    }

    /** Sets the value for the whole world, as its dimension type would. */
    public <T> void setValue(EnvironmentAttribute<T> attribute, T value) {
        values.put(attribute, value);
    }
}
