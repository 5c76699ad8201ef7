// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client;

/** One setting's current value. */
public final class OptionInstance<T> {
    private T value;

    public OptionInstance(T initialValue) {
        this.value = initialValue;
    }

    public T get() {
        return this.value;
    }

    public void set(T value) {
        // Any value is stored here; Minecraft's option refuses values outside its valid range.
        this.value = value;
    }
}
