// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.gamerules;

/** A game rule: its name and the value a world starts with. */
public final class GameRule<T> {
    private final String id;
    private final T defaultValue;

    public GameRule(String id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return defaultValue;
    }
}
