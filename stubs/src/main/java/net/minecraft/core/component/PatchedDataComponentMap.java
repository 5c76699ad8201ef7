// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

/** An item stack's components: its item's defaults with the stack's own changes on top. */
public class PatchedDataComponentMap extends DataComponentMap {
    /**
     * The defaults are copied in here. The game keeps the prototype and stores only the stack's
     * changes.
     */
    public PatchedDataComponentMap(DataComponentMap prototype) {
        super(new LinkedHashMap<>(prototype.values));
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) (value == null ? values.remove(type) : values.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        return (T) values.remove(type);
    }

    public PatchedDataComponentMap copy() {
        PatchedDataComponentMap copy = new PatchedDataComponentMap(DataComponentMap.EMPTY);
        copy.values.putAll(values);
        return copy;
    }

    public Map<DataComponentType<?>, Object> entries() {
        return values;
    }
}
