// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.util.random;

/** Entries with weights; the mod only makes empty ones, so no entries are kept. */
public final class WeightedList<E> {
    private WeightedList() {
    }

    public static <E> WeightedList<E> of() {
        return new WeightedList<>();
    }
}
