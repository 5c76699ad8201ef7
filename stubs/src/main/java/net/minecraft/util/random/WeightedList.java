// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.util.random;

import java.util.List;

/** Entries with weights. */
public final class WeightedList<E> {
    private final List<E> items;

    private WeightedList(List<E> items) {
        this.items = items;
    }

    public static <E> WeightedList<E> of() {
        return new WeightedList<>(List.of());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
